package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Extra details of a user the server may send; the app hands them on whole.
 */
public class UserExtraInfo implements Parcelable, Serializable {
    public static final Parcelable.Creator<UserExtraInfo> CREATOR = new Parcelable.Creator<UserExtraInfo>() {
        @Override
        public UserExtraInfo createFromParcel(Parcel parcel) {
            UserExtraInfo info = new UserExtraInfo();
            info.mLiveStreamId = parcel.readString();
            info.mNewPost = parcel.readByte() != 0;
            info.mIsWatching = parcel.readByte() != 0;
            info.mOnline = parcel.readByte() != 0;
            return info;
        }

        @Override
        public UserExtraInfo[] newArray(int size) {
            return new UserExtraInfo[size];
        }
    };

    /** The live stream the user is in, if any. */
    public String mLiveStreamId;
    /** The user has posted since last seen. */
    public boolean mNewPost;
    /** The user is watching a live stream. */
    public boolean mIsWatching;
    public boolean mOnline;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mLiveStreamId);
        dest.writeByte((byte) (mNewPost ? 1 : 0));
        dest.writeByte((byte) (mIsWatching ? 1 : 0));
        dest.writeByte((byte) (mOnline ? 1 : 0));
    }
}
