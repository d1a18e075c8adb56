/*
 * Wraps the author QUser of a feed live square entrance, read from the JSON key author and passed
 * through Parcels as a nested Parcelable. Equality, hashing and toString depend only on that user.
 * A null user hashes to 0.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

import com.velbeno.gifshow.model.QUser;

public final class FeedLiveSquareEntranceInfo implements Parcelable {
    public static final Parcelable.Creator<FeedLiveSquareEntranceInfo> CREATOR = new Creator();

    @SerializedName("author")
    public QUser userInfo;

    public static final class Creator implements Parcelable.Creator<FeedLiveSquareEntranceInfo> {
        @Override
        public final FeedLiveSquareEntranceInfo createFromParcel(Parcel parcel) {
            // This must mirror writeParcelable below, which records the user's class so that
            // readParcelable can find it through this class's loader and rebuild it.
            return new FeedLiveSquareEntranceInfo((QUser) parcel.readParcelable(FeedLiveSquareEntranceInfo.class.getClassLoader()));
        }

        @Override
        public final FeedLiveSquareEntranceInfo[] newArray(int size) {
            return new FeedLiveSquareEntranceInfo[size];
        }
    }

    public FeedLiveSquareEntranceInfo(QUser userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeedLiveSquareEntranceInfo)) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal, so two entrances with no author compare
        // equal.
        return Intrinsics.areEqual(this.userInfo, ((FeedLiveSquareEntranceInfo) obj).userInfo);
    }

    public int hashCode() {
        QUser user = this.userInfo;
        // A null user hashes to 0, which stays consistent with equals treating null users as
        // equal.
        if (user == null) {
            return 0;
        }
        return user.hashCode();
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("FeedLiveSquareEntranceInfo(userInfo=");
        builder.append(this.userInfo);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The caller's flags are passed through so that the nested QUser is written with the same
        // flags.
        parcel.writeParcelable(this.userInfo, flags);
    }
}
