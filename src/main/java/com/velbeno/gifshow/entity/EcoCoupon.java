/*
 * Holds the four display strings of a coupon: icon URL, title, subtitle and button text. Gson
 * fills them from the JSON keys named in the annotations, or the constructor sets them, and
 * nothing changes them afterwards. writeToParcel writes the strings in field order and
 * CouponCreator reads them back in that same order, so the two must change together. equals and
 * hashCode cover all four fields.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;
public final class EcoCoupon implements Parcelable {

    /**
     * Android rebuilds instances from a Parcel through a public static field named CREATOR.
     */
    public static final Parcelable.Creator<EcoCoupon> CREATOR = new CouponCreator();

    @SerializedName("iconUrl")
    private final String icon;

    @SerializedName("couponTitle")
    private final String title;

    @SerializedName("couponSubtitle")
    private final String desc;

    @SerializedName("buttonText")
    private final String btn;

    public EcoCoupon(String icon, String title, String desc, String btn) {
        this.icon = icon;
        this.title = title;
        this.desc = desc;
        this.btn = btn;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel content holds no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof EcoCoupon)) {
            return false;
        }

        EcoCoupon coupon = (EcoCoupon) other;
        // Intrinsics.areEqual is null-safe, so two null fields count as equal and a null never
        // throws here.
        if (!Intrinsics.areEqual(icon, coupon.icon)) {
            return false;
        }

        if (!Intrinsics.areEqual(title, coupon.title)) {
            return false;
        }

        if (!Intrinsics.areEqual(desc, coupon.desc)) {
            return false;
        }

        if (!Intrinsics.areEqual(btn, coupon.btn)) {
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
        // Example: icon "a" (hash 97) with the other fields null gives 97 * 31 * 31 * 31 =
        // 2889727.
        return result * 31 + (btn != null ? btn.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "EcoCoupon(icon=" + icon + ", title="
            + title + ", desc=" + desc
            + ", btn=" + btn + ')';
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This order is the parcel layout: createFromParcel reads the four strings back in exactly
        // this order.
        parcel.writeString(icon);
        parcel.writeString(title);
        parcel.writeString(desc);
        parcel.writeString(btn);
    }

    public static final class CouponCreator implements Parcelable.Creator<EcoCoupon> {
        @Override
        public EcoCoupon[] newArray(int size) {
            return new EcoCoupon[size];
        }

        @Override
        public EcoCoupon createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the four reads fill icon, title, desc and
            // btn in the order they were written.
            return new EcoCoupon(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }
    }
}
