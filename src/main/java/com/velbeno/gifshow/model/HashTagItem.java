/*
 * Holds hashtag data mapped from JSON keys and passes part of it between Android components as a
 * Parcelable. The parcel carries only tag, rich, desc, photoCount and tagId, so the remaining
 * fields return to defaults after unparceling. Position is kept zero-based internally and read
 * one-based.
 */
package com.velbeno.gifshow.model;
import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

public class HashTagItem implements Parcelable {

    @SerializedName("tag")
    public String mTag;

    /**
     * 是否是热门tag
     */
    @SerializedName("rich")
    public boolean mRich;

    @SerializedName("desc")
    public String mDesc;

    @SerializedName("photoCount")
    public int mPhotoCount;

    @SerializedName("position")
    private int mPosition;

    @SerializedName("tagId")
    public long mTagId;

    @SerializedName("trendType")
    public int mTrendType;

    @SerializedName("iconType")
    public int mIconType;

    @SerializedName("noahResourceId")
    public String noahResourceId;
    @SerializedName("way")
    public String way;
    @SerializedName("isMMMUReco")
    public boolean isMMMUReco;

    public HashTagItem() {
    }

    /**
     * 返回从 1 开始的位置
     */
    public int getPosition() {
        return mPosition + 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Stores the value as given, without undoing the getter's offset: with mPosition 4,
     * getPosition returns 5, and setPosition(5) then makes it return 6.
     */
    public void setPosition(int position) {
        mPosition = position;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in HashTagItem(Parcel); a new field must go at the
        // same place in both.
        dest.writeString(this.mTag);
        dest.writeByte(this.mRich ? (byte) 1 : (byte) 0);
        dest.writeString(this.mDesc);
        dest.writeInt(this.mPhotoCount);
        dest.writeLong(this.mTagId);
    }

    public HashTagItem(Parcel in) {
        this.mTag = in.readString();
        this.mRich = in.readByte() != 0;
        this.mDesc = in.readString();
        this.mPhotoCount = in.readInt();
        this.mTagId = in.readLong();
    }

    public static final Creator<HashTagItem> CREATOR = new Creator<HashTagItem>() {
        @Override
        public HashTagItem createFromParcel(Parcel source) {return new HashTagItem(source);}

        @Override
        public HashTagItem[] newArray(int size) {return new HashTagItem[size];}
    };
}
