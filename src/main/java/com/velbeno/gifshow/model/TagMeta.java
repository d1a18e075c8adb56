/*
 * Moves a tag item between components through a Parcel. writeToParcel and the Parcel constructor
 * must visit the nine fields in the same order, because a Parcel stores values by position, not by
 * name. Swapping two lines in only one of them shifts every later read.
 */
package com.velbeno.gifshow.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a tag item of the feed shows: its action, name, icons, head urls, photo count and id.
 */
public class TagMeta implements Parcelable {
    public static final Parcelable.Creator<TagMeta> CREATOR = new Parcelable.Creator<TagMeta>() {
        @Override
        public TagMeta createFromParcel(Parcel parcel) {
            return new TagMeta(parcel);
        }

        @Override
        public TagMeta[] newArray(int size) {
            return new TagMeta[size];
        }
    };

    public String mActionUrl;
    public int mActionType;
    public String mConfigId;
    public String mName;
    public CDNUrl[] mIconUrls;
    public CDNUrl[] mHeadUrls;
    public int mPhotoCount;
    public boolean mShowTagName;
    public String mUniqId;

    public TagMeta() {
    }

    protected TagMeta(Parcel in) {
        mActionUrl = in.readString();
        mActionType = in.readInt();
        mConfigId = in.readString();
        mName = in.readString();
        // createTypedArray returns null when null was written, so either url array may be null
        // after unparcelling.
        mIconUrls = in.createTypedArray(CDNUrl.CREATOR);
        mHeadUrls = in.createTypedArray(CDNUrl.CREATOR);
        mPhotoCount = in.readInt();
        // The boolean travels as one byte, written as 1 or 0, and any nonzero byte reads back as
        // true.
        mShowTagName = in.readByte() != 0;
        mUniqId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mActionUrl);
        dest.writeInt(mActionType);
        dest.writeString(mConfigId);
        dest.writeString(mName);
        // The flags pass through to each CDNUrl's own writeToParcel.
        dest.writeTypedArray(mIconUrls, flags);
        dest.writeTypedArray(mHeadUrls, flags);
        dest.writeInt(mPhotoCount);
        dest.writeByte((byte) (mShowTagName ? 1 : 0));
        dest.writeString(mUniqId);
    }
}
