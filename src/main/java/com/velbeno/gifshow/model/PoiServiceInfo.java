/*
 * Holds one service entry made of seven strings and a list of strings, mapped to JSON by the keys
 * icon, text, type, phone, address, logger, link and businessHour. The masked constructor turns
 * each argument whose bit is set into null, and the no-argument constructor uses it to set every
 * field to null. writeToParcel writes the seven strings in declaration order and then the string
 * list, and PoiServiceInfoCreator reads them back in that order.
 */
package com.velbeno.gifshow.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PoiServiceInfo implements Parcelable {
    public static final Parcelable.Creator<PoiServiceInfo> CREATOR = new PoiServiceInfoCreator();
    @SerializedName("icon")
    private String mIcon;
    @SerializedName("text")
    private String mText;
    @SerializedName("type")
    private String mType;
    @SerializedName("phone")
    private String mPhone;
    @SerializedName("address")
    private String mAddress;
    @SerializedName("logger")
    private String mLogger;
    @SerializedName("link")
    private String mLink;
    @SerializedName("businessHour")
    private List<String> mBusinessHour;

    /**
     * Stores every argument as given, with no checks, so any of them may be null.
     */
    public PoiServiceInfo(String mIcon, String mText, String mType, String mPhone, String mAddress, String mLogger, String mLink, List<String> mBusinessHour) {
        super();
        this.mIcon = mIcon;
        this.mText = mText;
        this.mType = mType;
        this.mPhone = mPhone;
        this.mAddress = mAddress;
        this.mLogger = mLogger;
        this.mLink = mLink;
        this.mBusinessHour = mBusinessHour;
    }

    // Each bit set in the mask replaces the matching argument with its default (null).
    public PoiServiceInfo(String icon, String text, String type, String phone, String address, String logger, String link, List businessHour, int mask, DefaultConstructorMarker marker) {
        // Bits follow parameter order, from 1 for icon to 0x80 for businessHour; mask 0x24 is 4
        // plus 0x20, so type and logger become null and the other six arguments are kept.
        this((mask & 1) != 0 ? null : icon,
                (mask & 2) != 0 ? null : text,
                (mask & 4) != 0 ? null : type,
                (mask & 8) != 0 ? null : phone,
                (mask & 16) != 0 ? null : address,
                (mask & 0x20) != 0 ? null : logger,
                (mask & 0x40) != 0 ? null : link,
                (mask & 0x80) != 0 ? null : businessHour);
    }

    public PoiServiceInfo() {
        // 255 is 0xFF, with all eight bits set, so every field is null.
        this(null, null, null, null, null, null, null, null, 255, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The getters and setters below read and replace the private fields directly, with no copying
     * or checks.
     */
    public final String getMAddress() {
        return this.mAddress;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public final List<String> getMBusinessHour() {
        return this.mBusinessHour;
    }

    public final String getMIcon() {
        return this.mIcon;
    }

    public final String getMLink() {
        return this.mLink;
    }

    public final String getMLogger() {
        return this.mLogger;
    }

    public final String getMPhone() {
        return this.mPhone;
    }

    public final String getMText() {
        return this.mText;
    }

    public final String getMType() {
        return this.mType;
    }

    public final void setMAddress(String mAddress) {
        this.mAddress = mAddress;
    }

    public final void setMBusinessHour(List<String> mBusinessHour) {
        this.mBusinessHour = mBusinessHour;
    }

    public final void setMIcon(String mIcon) {
        this.mIcon = mIcon;
    }

    public final void setMLink(String mLink) {
        this.mLink = mLink;
    }

    public final void setMLogger(String mLogger) {
        this.mLogger = mLogger;
    }

    public final void setMPhone(String mPhone) {
        this.mPhone = mPhone;
    }

    public final void setMText(String mText) {
        this.mText = mText;
    }

    public final void setMType(String mType) {
        this.mType = mType;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.mIcon);
        parcel.writeString(this.mText);
        parcel.writeString(this.mType);
        parcel.writeString(this.mPhone);
        parcel.writeString(this.mAddress);
        parcel.writeString(this.mLogger);
        parcel.writeString(this.mLink);
        // writeStringList also accepts a null list, which createStringArrayList reads back as null
        // rather than as an empty list.
        parcel.writeStringList(this.mBusinessHour);
    }

    public static final class PoiServiceInfoCreator implements Parcelable.Creator<PoiServiceInfo> {
        @Override
        public PoiServiceInfo createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so each readString takes the field written
            // at the same position by writeToParcel.
            return new PoiServiceInfo(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.createStringArrayList());
        }

        @Override
        public PoiServiceInfo[] newArray(int size) {
            return new PoiServiceInfo[size];
        }
    }

}
