package com.velbeno.gifshow.model;
import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 朋友动态入口数据
 */
public class FriendsFeedEntrance implements Parcelable {
    @SerializedName("relatedPhotoId")
    public String mRelatedPhotoId;
    @SerializedName("unreadCount")
    public int mUnreadCount;
    @SerializedName("users")
    public List<QUser> mUsers;
    @SerializedName("topPhotoIds")
    public String mTopPhotoIds;

    public FriendsFeedEntrance() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order is id, unread count, user list, top ids; the Parcel constructor must read in the same
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mRelatedPhotoId);
        dest.writeInt(this.mUnreadCount);
        // A null list is written as a null marker, and createTypedArrayList returns null for it,
        // so null survives the round trip.
        dest.writeTypedList(this.mUsers);
        dest.writeString(this.mTopPhotoIds);
    }

    public FriendsFeedEntrance(Parcel in) {
        this.mRelatedPhotoId = in.readString();
        this.mUnreadCount = in.readInt();
        this.mUsers = in.createTypedArrayList(QUser.CREATOR);
        this.mTopPhotoIds = in.readString();
    }

    public static final Creator<FriendsFeedEntrance> CREATOR = new Creator<FriendsFeedEntrance>() {
        @Override
        public FriendsFeedEntrance createFromParcel(Parcel source) {
            return new FriendsFeedEntrance(source);
        }

        @Override
        public FriendsFeedEntrance[] newArray(int size) {
            return new FriendsFeedEntrance[size];
        }
    };
}
