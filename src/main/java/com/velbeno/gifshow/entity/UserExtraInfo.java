package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Extra details of a user the server may send; the app hands them on whole.
 */
public class UserExtraInfo implements Parcelable, Serializable {
    /** The live stream the user is in now; empty when none. */
    public String mLiveStreamId;
    /** The user has posted since last seen. */
    public boolean mNewPost;
    /** The user is watching a live stream now. */
    public boolean mIsWatching;

    public static final Parcelable.Creator<UserExtraInfo> CREATOR = new Parcelable.Creator<UserExtraInfo>() {
        @Override
        public UserExtraInfo createFromParcel(Parcel parcel) {
            UserExtraInfo info = new UserExtraInfo();
            info.mLiveStreamId = parcel.readString();
            info.mNewPost = parcel.readInt() != 0;
            info.mIsWatching = parcel.readInt() != 0;
            return info;
        }

        @Override
        public UserExtraInfo[] newArray(int size) {
            return new UserExtraInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mLiveStreamId);
        dest.writeInt(mNewPost ? 1 : 0);
        dest.writeInt(mIsWatching ? 1 : 0);
    }
}
