package com.velbeno.gifshow.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A hashtag entry; only some fields travel through the parcel, while the JSON adapter carries all
 * of them.
 */
public class HashTagItem implements Parcelable {

    @ed.c_2("tag")
    public String mTag;

    /**
     * 是否是热门tag
     */
    @ed.c_2("rich")
    public boolean mRich;

    @ed.c_2("desc")
    public String mDesc;

    @ed.c_2("photoCount")
    public int mPhotoCount;

    /**
     * Stored zero-based; getPosition adds one when reading it.
     */
    @ed.c_2("position")
    private int mPosition;

    @ed.c_2("tagId")
    public long mTagId;

    @ed.c_2("trendType")
    public int mTrendType;

    @ed.c_2("iconType")
    public int mIconType;

    @ed.c_2("noahResourceId")
    public String noahResourceId;
    @ed.c_2("way")
    public String way;
    @ed.c_2("isMMMUReco")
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
        return hashCode();
    }

    public void setPosition(int position) {
        mPosition = position;
    }

    /**
     * Only tag, rich, desc, photo count and tag id are parcelled; position, trend type, icon type,
     * noahResourceId, way and isMMMUReco reset to defaults after unparcelling.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mTag);
        // The boolean is stored as one byte, 1 or 0, and read back as "not zero".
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
