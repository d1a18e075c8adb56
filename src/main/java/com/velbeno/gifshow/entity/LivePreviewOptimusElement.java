/*
 * Holds a gift message string, a long search time and an optional PK status object, mapped from
 * JSON by Gson keys and passed as a Parcelable. All three fields are final and set only through
 * the constructor. writeToParcel writes the string, the long, then a 0/1 marker followed by the
 * nested status data. LivePreviewOptimusElementCreator reads these back in that order.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class LivePreviewOptimusElement implements Parcelable {
    public static final Parcelable.Creator<LivePreviewOptimusElement> CREATOR = new LivePreviewOptimusElementCreator();

    /**
     * 最近一条礼物消息
     */
    @SerializedName("recentGift")
    private final String giftMessage;

    /**
     * 上次搜索时间
     */
    @SerializedName("lastSearchTime")
    private final long lastSearchTime;

    /**
     * PK 状态
     */
    @SerializedName("pkStatus")
    private final LivePreviewPkStatus pkStatus;

    public LivePreviewOptimusElement(String giftMessage, long lastSearchTime, LivePreviewPkStatus pkStatus) {
        this.giftMessage = giftMessage;
        this.lastSearchTime = lastSearchTime;
        this.pkStatus = pkStatus;
    }

    @Override
    public int hashCode() {
        // Objects.hashCode yields 0 for null, so a null message or status still hashes. With both
        // null and lastSearchTime 1: 0, then 31*0+1 = 1, then 31*1+0 = 31.
        int result = Objects.hashCode(this.giftMessage);
        result = 31 * result + Long.hashCode(this.lastSearchTime);
        result = 31 * result + Objects.hashCode(this.pkStatus);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LivePreviewOptimusElement)) {
            return false;
        }
        LivePreviewOptimusElement that = (LivePreviewOptimusElement) other;
        if (!Intrinsics.areEqual( this.giftMessage, that.giftMessage)) {
            return false;
        }
        // The long is compared by value, so two timestamps differing by one unit are unequal.
        if (this.lastSearchTime != that.lastSearchTime) {
            return false;
        }
        if (!Intrinsics.areEqual( this.pkStatus, that.pkStatus)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Plain concatenation: a null message or status prints as "null".
        return new StringBuilder("LivePreviewOptimusElement(giftMessage=").append(this.giftMessage)
                .append(", lastSearchTime=").append(this.lastSearchTime)
                .append(", pkStatus=").append(this.pkStatus)
                .append(')').toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null message is written as a null string and read back as null.
        dest.writeString(this.giftMessage);
        dest.writeLong(this.lastSearchTime);
        // A 0 marker stands for a null status. A 1 marker says the nested status fields follow
        // immediately.
        if (this.pkStatus == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            this.pkStatus.writeToParcel(dest, flags);
        }
    }

    public static final class LivePreviewOptimusElementCreator implements Parcelable.Creator {
        @Override
        public Object[] newArray(int size) {
            return new LivePreviewOptimusElement[size];
        }

        @Override
        public Object createFromParcel(Parcel in) {
            // Left-to-right evaluation reads the string, then the long, then the marker, matching
            // the write order. The status CREATOR is called only when the marker is nonzero.
            return new LivePreviewOptimusElement(in.readString(), in.readLong(), in.readInt() == 0 ? null : LivePreviewPkStatus.CREATOR.createFromParcel(in));
        }
    }

}
