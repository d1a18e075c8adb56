/*
 * Holds a map of string notices, an integer request type and a title string. It is filled from
 * JSON by field name and passed between Android components as a Parcelable. writeToParcel and
 * LiveStayInfoCreator.createFromParcel must keep the same field order: map, then request type,
 * then title. equals and hashCode cover all three fields, and a null map or title equals only
 * null.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class LiveStayInfo implements Parcelable {
    /**
     * Android looks up this static field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<LiveStayInfo> CREATOR = new LiveStayInfoCreator();
    @SerializedName("bestMsg")
    public String mBestTitle;
    @SerializedName("noticeMap")
    public Map<String, String> mNoticeMap;
    @SerializedName("requestType")
    public int mRequestType;

    public static final class LiveStayInfoCreator implements Parcelable.Creator {
        public Object createFromParcel(Parcel parcel) {
            Map<String, String> map;
            // The first int is the presence flag from writeToParcel, and 0 means the map was null,
            // so a null map and an empty map stay distinct after the round trip.
            if (parcel.readInt() == 0) {
                map = null;
            } else {
                int readInt = parcel.readInt();
                // The LinkedHashMap keeps entries in the order they were written, and the count
                // sizes it up front.
                map = new LinkedHashMap<>(readInt);
                int i = 0;
                while (i != readInt) {
                    map.put(parcel.readString(), parcel.readString());
                    i++;
                }
            }
            // Java evaluates arguments left to right, so the request type is read before the
            // title, matching the write order.
            return new LiveStayInfo(map, parcel.readInt(), parcel.readString());
        }

        public Object[] newArray(int i) {
            return new LiveStayInfo[i];
        }
    }

    public LiveStayInfo() {
        this.mNoticeMap = null;
        this.mRequestType = 0;
        this.mBestTitle = null;
    }

    public LiveStayInfo(Map<String, String> mNoticeMap, int mRequestType, String mBestTitle) {
        this.mNoticeMap = mNoticeMap;
        this.mRequestType = mRequestType;
        this.mBestTitle = mBestTitle;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LiveStayInfo)) {
            return false;
        }
        LiveStayInfo liveStayInfo = (LiveStayInfo) obj;
        if (!Intrinsics.areEqual(this.mNoticeMap, liveStayInfo.mNoticeMap) || this.mRequestType != liveStayInfo.mRequestType || !Intrinsics.areEqual(this.mBestTitle, liveStayInfo.mBestTitle)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        Map<String, String> map = this.mNoticeMap;
        int i = 0;
        // Worked example: a null map, request type 2 and a null title give (0 * 31 + 2) * 31 + 0 =
        // 62.
        int hashCode = (((map == null ? 0 : map.hashCode()) * 31) + this.mRequestType) * 31;
        String str = this.mBestTitle;
        if (str != null) {
            i = str.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("LiveStayInfo(mNoticeMap=");
        builder.append(this.mNoticeMap);
        builder.append(", mRequestType=");
        builder.append(this.mRequestType);
        builder.append(", mBestTitle=");
        return builder.append(this.mBestTitle).append(')').toString();
    }

    public void writeToParcel(Parcel parcel, int i) {
        Map<String, String> map = this.mNoticeMap;
        // A leading flag tells the reader whether the map is present.
        if (map == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            // The count tells the reader how many key and value string pairs follow; for {"a":"b"}
            // the parcel holds the ints 1 and 1, then the strings "a" and "b".
            parcel.writeInt(map.size());
            for (Map.Entry<String, String> next : map.entrySet()) {
                parcel.writeString(next.getKey());
                parcel.writeString(next.getValue());
            }
        }
        parcel.writeInt(this.mRequestType);
        parcel.writeString(this.mBestTitle);
    }
}
