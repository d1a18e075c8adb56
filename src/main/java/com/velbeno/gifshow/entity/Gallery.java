/*
 * Holds a picture set's image URL lists, an optional music URL list and two timing values, and
 * records how often each image has been viewed. Instances move between components through Parcel
 * and Java serialization, and Gson fills the annotated fields. The transient position and view
 * fields are kept out of Java serialization and, by Gson's default rules, out of JSON.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import com.velbeno.gifshow.model.CDNUrl;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.List;
import com.google.gson.annotations.SerializedName;

/**
 * des:图集
 */
public class Gallery implements Serializable, Parcelable {

    @SerializedName("music_url")
    public List<CDNUrl> mMusicUrl;

    @SerializedName("picture_url_list")
    public List<CDNUrlList> mPictureUrlList;

    @SerializedName("durationMs")
    public long mDurationMs;

    /**
     * 2000 stays only when nothing else sets the field; the Parcel constructor always overwrites
     * it.
     */
    @SerializedName("unitTimeMs")
    public long mUnitTimeMs = 2000L;

    public transient int mCurrentPos;
    public transient int mPosition;
    //已查看的图片：key 为图片索引，value 为查看次数
    public transient SparseArray<Integer> mViewedArray = new SparseArray<>();


    public long getGalleryDuration() {
        return mDurationMs;
    }

    public long getGalleryUnitDuration() {
        return mUnitTimeMs;
    }

    public int getImageCount() {
        if (com.facebook.appevents.n.isEmpty(mPictureUrlList)) {
            return 0;
        } else {
            return mPictureUrlList.size();
        }
    }

    public Gallery() {
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // Transient fields come back null after default deserialization, so the view map is
        // recreated here; without it both view-count methods would throw.
        mViewedArray = new SparseArray<>();
    }


    public int getViewImageCountNoRepeat() {
        return mViewedArray.size();
    }

    public int getViewImageCountRepeat() {
        // Sums the view counts: views {0:2, 3:1} give 3 here and 2 from getViewImageCountNoRepeat.
        int count = 0;
        for (int i = 0; i < mViewedArray.size(); i++) {
            int key = mViewedArray.keyAt(i);
            count += mViewedArray.get(key);
        }
        return count;
    }

    public static final Creator<Gallery> CREATOR = new Creator<Gallery>() {

        @Override
        public Gallery createFromParcel(Parcel source) {
            return new Gallery(source);
        }

        @Override
        public Gallery[] newArray(int size) {
            return new Gallery[size];
        }
    };

    public Gallery(Parcel in) {
        // Reads the fields in exactly the order writeToParcel writes them. The view map and both
        // positions are not parcelled, so they start empty and zero.
        mMusicUrl = in.createTypedArrayList(CDNUrl.CREATOR);
        mPictureUrlList = in.createTypedArrayList(CDNUrlList.CREATOR);
        mDurationMs = in.readLong();
        mUnitTimeMs = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(mMusicUrl);
        dest.writeTypedList(mPictureUrlList);
        dest.writeLong(mDurationMs);
        dest.writeLong(mUnitTimeMs);
    }
}
