/*
 * Bean for one tag entry: fields mapped from JSON, local-only state (index, location position,
 * shown flag, search ussid) and parcel support. equals compares tag names when both items have one
 * and falls back to identity otherwise. The parcel carries only the id, tag, count, rich flag and
 * music; the highlight fields and the local state come back as defaults after unparcelling.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import diff.ContentEquatable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
public class TagItem implements Parcelable, ContentEquatable {

    @SerializedName("tagId")
    public long mTagId;

    @SerializedName("tag")
    public String mTag;

    @SerializedName("photoCount")
    public int mCount;

    @SerializedName("rich")
    public boolean mRich;

    @SerializedName("music")
    public Music mMusic;

    @SerializedName("tagNameHighlight")
    public String mTagNameHighlight;

    @SerializedName("tagDescHighlight")
    public String mTagDescHighlight;

    @SerializedName("highlight")
    public boolean mHighlight;

    /**
     * Being transient and marked with both serialize and deserialize off keeps this index out of
     * Gson on either path.
     */
    @Expose(serialize = false, deserialize = false)
    private transient int mIndex;

    @Expose(serialize = false, deserialize = false)
    private transient int mLocationPosition;

    private transient boolean mShowed;

    /**
     * Not transient, yet neither the adapter nor the parcel carries it; it is set only through
     * setSearchUssid.
     */
    private String mSearchUssid;

    public int getIndex() {
        return mIndex;
    }

    public int getLocationPosition() {
        return mLocationPosition;
    }

    public String getSearchUssid() {
        return mSearchUssid;
    }

    public boolean ismShowed() {
        return mShowed;
    }

    /**
     * super.equals is Object's identity check, not the tag-name rule below, so two distinct items
     * with the same tag are equal but not content-equal.
     */
    @Override
    public boolean contentEquals(Object object) {
        return super.equals(object);
    }

    public void setIndex(int index) {
        mIndex = index;
    }

    public void setLocationPosition(int locationPosition) {
        mLocationPosition = locationPosition;
    }

    public void setSearchUssid(String searchUssid) {
        mSearchUssid = searchUssid;
    }

    public void setmShowed(boolean mShowed) {
        this.mShowed = mShowed;
    }

    public static final Parcelable.Creator<TagItem> CREATOR = new Parcelable.Creator() {
        @Override
        public TagItem createFromParcel(Parcel source) {
            return new TagItem(source);
        }

        @Override
        public TagItem[] newArray(int size) {
            return new TagItem[size];
        }
    };

    public TagItem() {
    }

    /**
     * Reads in the same order writeToParcel writes: id, tag, count, rich byte, music.
     */
    public TagItem(Parcel in) {
        mTagId = in.readLong();
        mTag = in.readString();
        mCount = in.readInt();
        mRich = in.readByte() != 0;
        // Music's class loader lets readParcelable find the Music class when it rebuilds the
        // object.
        mMusic = in.readParcelable(Music.class.getClassLoader());
    }

    /**
     * Example: two items tagged "cat" with ids 1 and 2 are equal. If either tag is null, or o is
     * not a TagItem, only the same instance is equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof TagItem) {
            if (mTag != null && ((TagItem) o).mTag != null) {
                return mTag.equals(((TagItem) o).mTag);
            }
        }
        return super.equals(o);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mTagId);
        dest.writeString(mTag);
        dest.writeInt(mCount);
        dest.writeByte(mRich ? (byte) 1 : (byte) 0);
        dest.writeParcelable(mMusic, flags);
    }
}
