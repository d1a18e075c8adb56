/*
 * Immutable live-event item with a type string, icon, title, subtitle, button text and start and
 * end times, mapped to JSON by @SerializedName and passed as a Parcelable. equals compares all
 * seven fields: strings null-aware through Intrinsics.areEqual and times by value. hashCode folds
 * them together with a factor of 31, turning each long into an int by mixing its high half into
 * its low half. LiveItemCreator rebuilds an item by reading five strings and two longs in
 * writeToParcel's order.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;
public final class EcoLiveItem implements Parcelable {
    public static final Parcelable.Creator<EcoLiveItem> CREATOR = new LiveItemCreator();
    @SerializedName("itemType")
    private final String type;
    /**
     * 活动icon图标
     */
    @SerializedName("icon")
    private final String icon;
    /**
     * 活动标题
     */
    @SerializedName("title")
    private final String title;
    /**
     * 活动副标题
     */
    @SerializedName("subtitle")
    private final String desc;
    /**
     * 活动按钮文案
     */
    @SerializedName("buttonText")
    private final String btn;

    @SerializedName("startTime")
    private final long startTime;

    @SerializedName("endTime")
    private final long endTime;

    /**
     * The first parameter fills the type field, whose JSON key is itemType.
     */
    public EcoLiveItem(String liveItemType, String icon, String title, String desc, String btn, long startTime, long endTime) {
        this.type = liveItemType;
        this.icon = icon;
        this.title = title;
        this.desc = desc;
        this.btn = btn;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof EcoLiveItem)) {
            return false;
        }

        EcoLiveItem liveItem = (EcoLiveItem) other;
        if (!Intrinsics.areEqual(type, liveItem.type)) {
            return false;
        }

        if (!Intrinsics.areEqual(icon, liveItem.icon)) {
            return false;
        }

        if (!Intrinsics.areEqual(title, liveItem.title)) {
            return false;
        }

        if (!Intrinsics.areEqual(desc, liveItem.desc)) {
            return false;
        }

        if (!Intrinsics.areEqual(btn, liveItem.btn)) {
            return false;
        }

        // Times are compared as raw longs; no unit conversion or start-before-end check happens
        // here.
        if (startTime != liveItem.startTime) {
            return false;
        }

        if (endTime != liveItem.endTime) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = type.hashCode();
        result = result * 31 + icon.hashCode();
        result = result * 31 + title.hashCode();
        result = result * 31 + desc.hashCode();
        result = result * 31 + btn.hashCode();
        // XOR with the value shifted right by 32 mixes the high half into the low half before the
        // int cast. For startTime 4294967297 (high 1, low 1) this gives 0, whereas a bare cast
        // would give 1.
        result = result * 31 + (int) (startTime ^ (startTime >>> 32));
        return result * 31 + (int) (endTime ^ (endTime >>> 32));
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("EcoLiveItem(type=");
        sb.append(type).append(", icon=").append(icon).append(", title=");
        sb.append(title).append(", desc=").append(desc).append(", btn=");
        sb.append(btn).append(", startTime=").append(startTime).append(", endTime=");
        sb.append(endTime).append(')');
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.type);
        parcel.writeString(this.icon);
        parcel.writeString(this.title);
        parcel.writeString(this.desc);
        parcel.writeString(this.btn);
        // The two longs go last, after the five strings, and LiveItemCreator must read them at the
        // same position.
        parcel.writeLong(this.startTime);
        parcel.writeLong(this.endTime);
    }

    public static final class LiveItemCreator implements Parcelable.Creator<EcoLiveItem> {
        @Override
        public EcoLiveItem[] newArray(int i) {
            return new EcoLiveItem[i];
        }

        @Override
        public EcoLiveItem createFromParcel(Parcel parcel) {
            // Arguments evaluate left to right, so the reads line up with both the constructor's
            // parameter order and writeToParcel's write order.
            return new EcoLiveItem(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readLong());
        }
    }
}
