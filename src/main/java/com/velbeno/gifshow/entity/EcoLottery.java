/*
 * Carries the icon URL, title, subtitle and button text of a lottery entry, read by Gson from the
 * JSON keys given in the annotations or passed to the constructor, and immutable after that. For
 * Android Parcel transport, writeToParcel and LotteryCreator must agree on one field order, icon,
 * title, desc and btn. Equality and hashing use all four strings, and a null field is allowed.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;
public final class EcoLottery implements Parcelable {

    /**
     * Parcel unmarshalling finds the factory by this exact field name, CREATOR.
     */
    public static final Parcelable.Creator<EcoLottery> CREATOR = new LotteryCreator();
    @SerializedName("iconUrl")
    private final String icon;
    @SerializedName("lotteryTitle")
    private final String title;
    @SerializedName("lotterySubtitle")
    private final String desc;
    @SerializedName("buttonText")
    private final String btn;

    public EcoLottery(String icon, String title, String desc, String btn) {
        this.icon = icon;
        this.title = title;
        this.desc = desc;
        this.btn = btn;
    }

    @Override
    public int describeContents() {
        // Zero means no special objects such as file descriptors are written.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof EcoLottery)) {
            return false;
        }

        EcoLottery lottery = (EcoLottery) other;
        // areEqual treats null on both sides as equal, so null fields do not break comparison.
        if (!Intrinsics.areEqual(icon, lottery.icon)) {
            return false;
        }

        if (!Intrinsics.areEqual(title, lottery.title)) {
            return false;
        }

        if (!Intrinsics.areEqual(desc, lottery.desc)) {
            return false;
        }

        if (!Intrinsics.areEqual(btn, lottery.btn)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Like equals, hashCode accepts null fields; a null field contributes 0.
        int result = icon != null ? icon.hashCode() : 0;
        result = result * 31 + (title != null ? title.hashCode() : 0);
        result = result * 31 + (desc != null ? desc.hashCode() : 0);
        // For example, with every field null, the result stays 0.
        return result * 31 + (btn != null ? btn.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "EcoLottery(icon=" + icon + ", title="
            + title + ", desc=" + desc
            + ", btn=" + btn + ')';
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // createFromParcel relies on this write order, so reordering these lines without changing
        // it mixes up the fields.
        parcel.writeString(icon);
        parcel.writeString(title);
        parcel.writeString(desc);
        parcel.writeString(btn);
    }

    public static final class LotteryCreator implements Parcelable.Creator<EcoLottery> {
        @Override
        public EcoLottery[] newArray(int size) {
            return new EcoLottery[size];
        }

        @Override
        public EcoLottery createFromParcel(Parcel parcel) {
            // The four readString calls run left to right, matching the write order icon, title,
            // desc, btn.
            return new EcoLottery(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }
    }
}
