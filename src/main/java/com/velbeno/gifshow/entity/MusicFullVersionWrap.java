/*
 * Wraps an expanded music record with an in-use flag and a trimmed Music for Gson and Parcel
 * transport. The Parcel read follows the write order: data, flag byte, cut music.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 展开的music信息
 */

public class MusicFullVersionWrap implements Parcelable {

    @SerializedName("music")
    public MusicFullVersion mData;

    @SerializedName("inUse")
    public boolean mInUse;

    @SerializedName("cutMusic")
    public Music mCutMusic;

    public MusicFullVersionWrap() {

    }

    public MusicFullVersionWrap(Parcel in) {
        // readParcelable uses the class name that writeParcelable stored; the class loader lets it
        // find MusicFullVersion, and a null written object reads back as null.
        mData = in.readParcelable(MusicFullVersion.class.getClassLoader());
        // The flag is a single byte, and any non-zero value means true.
        mInUse = in.readByte() != 0;
        mCutMusic = in.readParcelable(Music.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mData, flags);
        dest.writeByte((byte) (mInUse ? 1 : 0));
        dest.writeParcelable(mCutMusic, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MusicFullVersionWrap> CREATOR = new Creator<MusicFullVersionWrap>() {
        @Override
        public MusicFullVersionWrap createFromParcel(Parcel in) {
            return new MusicFullVersionWrap(in);
        }

        @Override
        public MusicFullVersionWrap[] newArray(int size) {
            return new MusicFullVersionWrap[size];
        }
    };
}
