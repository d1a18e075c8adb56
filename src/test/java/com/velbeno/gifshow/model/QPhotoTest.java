package com.velbeno.gifshow.model;

import static org.junit.Assert.assertEquals;

import com.velbeno.gifshow.entity.QPhotoEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The cache type a photo reports: its own, else the one its cache source maps to, else 0. */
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
}
