/*
 * Describes where a feed item sits inside an album: the album id and name, the item's position and
 * the album's item count. The values are bound from JSON and passed through a Parcel.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
public class FeedAlbumInfo implements Parcelable {
    public static final Parcelable.Creator<FeedAlbumInfo> CREATOR = new Parcelable.Creator<FeedAlbumInfo>() {
        @Override
        public FeedAlbumInfo createFromParcel(Parcel parcel) {
            return new FeedAlbumInfo(parcel);
        }

        @Override
        public FeedAlbumInfo[] newArray(int size) {
            return new FeedAlbumInfo[size];
        }
    };

    @SerializedName("albumId")
    public long mAlbumId;

    @SerializedName("name")
    public String mAlbumName;

    @SerializedName("count")
    public int mCount;

    @SerializedName("index")
    public int mIndex;

    public FeedAlbumInfo() {
    }

    public int getAlbumCount() {
        return this.mCount;
    }

    /**
     * Boxes the primitive id on each call, so the result is never null.
     */
    public Long getAlbumId() {
        return Long.valueOf(this.mAlbumId);
    }

    public int getAlbumIndex() {
        return this.mIndex;
    }

    public String getAlbumName() {
        return this.mAlbumName;
    }

    /**
     * Treats mIndex as zero-based: with count 5, index 4 gives 4+1 == 5 and returns true, while
     * index 3 returns false.
     */
    public boolean isAtLast() {
        return this.mIndex + 1 == this.mCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order is id, name, index, count, and the Parcel constructor reads in this same
        // order.
        parcel.writeLong(this.mAlbumId);
        parcel.writeString(this.mAlbumName);
        parcel.writeInt(this.mIndex);
        parcel.writeInt(this.mCount);
    }

    public FeedAlbumInfo(Parcel parcel) {
        this.mAlbumId = parcel.readLong();
        this.mAlbumName = parcel.readString();
        this.mIndex = parcel.readInt();
        this.mCount = parcel.readInt();
    }
}
