/*
 * Holds two image URL strings, one for left-to-right and one for right-to-left layouts. They are
 * read from the JSON keys left_to_right_pic and right_to_left_pic and written to Parcels in that
 * order. The no-argument constructor yields empty strings, not null.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.gson.annotations.SerializedName;

public final class Medal implements Parcelable {
    public static final Parcelable.Creator<Medal> CREATOR = new MedalCreator();
    @SerializedName("left_to_right_pic")
    private String ltrImgUrl;
    @SerializedName("right_to_left_pic")
    private String rtlImgUrl;

    public static final class MedalCreator implements Parcelable.Creator {
        public Object createFromParcel(Parcel parcel) {
            // The first string read becomes ltrImgUrl, which matches the order writeToParcel uses.
            return new Medal(parcel.readString(), parcel.readString());
        }

        public Object[] newArray(int i) {
            return new Medal[i];
        }
    }

    public Medal() {
        // Mask 3 has both bits 1 and 2 set, so both null arguments are replaced and the result
        // equals new Medal("", "").
        this((String) null, (String) null, 3, (DefaultConstructorMarker) null);
    }

    public final String getLtrImgUrl() {
        return this.ltrImgUrl;
    }

    public final String getRtlImgUrl() {
        return this.rtlImgUrl;
    }

    public final void setLtrImgUrl(String ltrImgUrl) {
        this.ltrImgUrl = ltrImgUrl;
    }

    public final void setRtlImgUrl(String rtlImgUrl) {
        this.rtlImgUrl = rtlImgUrl;
    }

    public Medal(String ltrImgUrl, String rtlImgUrl) {
        this.ltrImgUrl = ltrImgUrl;
        this.rtlImgUrl = rtlImgUrl;
    }

    // Each set bit in the mask replaces the matching argument with an empty string.
    public Medal(String ltrImgUrl, String rtlImgUrl, int mask, DefaultConstructorMarker marker) {
        // Example: mask 2 keeps the given ltrImgUrl and sets rtlImgUrl to "".
        this((mask & 1) != 0 ? "" : ltrImgUrl, (mask & 2) != 0 ? "" : rtlImgUrl);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.ltrImgUrl);
        parcel.writeString(this.rtlImgUrl);
    }
}
