package com.velbeno.gifshow.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.velbeno.gifshow.entity.HotCommentModel;
import com.velbeno.gifshow.entity.QPhotoEntity;

import json.GsonProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The cache type a photo reports, and what of a photo's parts comes through a parcel. */
@RunWith(RobolectricTestRunner.class)
public class QPhotoTest {

    @Test
    public void explicitCacheTypeWinsOverTheMappedSource() {
        QPhoto photo = new QPhoto(new QPhotoEntity());
        assertEquals(0, photo.getCacheTypeCompat());
        photo.mPhotoCacheSource = 3;
        assertEquals(6, photo.getCacheTypeCompat());
        photo.setCacheTypeOnPhotoCacheSourceSetted(10);
        assertEquals(7, photo.getCacheTypeCompat());
    }

    /** A photo handed on through a parcel keeps its hot comment. */
    @Test
    public void parcelledPhotoKeepsItsHotComment() {
        QPhoto photo = new QPhoto(new QPhotoEntity());
        photo.mHotCommentModel = GsonProvider.getGson().fromJson(
                "{\"commentId\":\"7\",\"content\":\"hi\",\"subCommentCount\":\"2\"}", HotCommentModel.class);
        Parcel parcel = Parcel.obtain();
        photo.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        QPhoto back = QPhoto.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals("hi", back.mHotCommentModel.getContent());
        assertTrue(back.mHotCommentModel.isValid());
    }
}
