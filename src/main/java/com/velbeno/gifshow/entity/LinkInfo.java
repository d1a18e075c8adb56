/*
 * Immutable value holding an icon, a description, an item name, a purchaser count and its display
 * text, filled from JSON by Gson and passed as a Parcel. writeToParcel and LinkInfoCreator share
 * one field order: icon, explainingDesc, itemName, totalPurchasers, totalPurchasersDesc. equals,
 * hashCode and toString each cover all five fields.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import hashing.HashCodes;
import com.google.gson.annotations.SerializedName;

public final class LinkInfo implements Parcelable {

    @SerializedName("icon")
    private final String icon;

    @SerializedName("explainingDesc")
    private final String explainingDesc;

    @SerializedName("itemName")
    private final String itemName;

    @SerializedName("totalPurchasers")
    private final int totalPurchasers;

    @SerializedName("totalPurchasersDesc")
    private final String totalPurchasersDesc;
    /**
     * Android's unparcelling looks up this static field; it is filled with the named
     * LinkInfoCreator.
     */
    public static final Parcelable.Creator<LinkInfo> CREATOR = new LinkInfoCreator();

    public final static class LinkInfoCreator implements Parcelable.Creator<LinkInfo> {
        @Override
        public LinkInfo[] newArray(int i) {
            return new LinkInfo[i];
        }

        @Override
        public LinkInfo createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the four strings and one int are read in
            // constructor parameter order. That order matches the writes in writeToParcel, and
            // reordering either side would shift values into the wrong fields.
            return new LinkInfo(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString());
        }
    }

    public LinkInfo(String icon, String explainingDesc, String itemName, int totalPurchasers, String totalPurchasersDesc) {
        this.icon = icon;
        this.explainingDesc = explainingDesc;
        this.itemName = itemName;
        this.totalPurchasers = totalPurchasers;
        this.totalPurchasersDesc = totalPurchasersDesc;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LinkInfo)) {
            return false;
        }
        LinkInfo linkInfo = (LinkInfo) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so null text
        // fields compare without throwing.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.icon, linkInfo.icon)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.explainingDesc, linkInfo.explainingDesc)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.itemName, linkInfo.itemName)) {
            return false;
        }
        // The count is a primitive int, so it is compared with == while the last text uses the
        // null-aware check.
        return this.totalPurchasers == linkInfo.totalPurchasers && kotlin.jvm.internal.Intrinsics.areEqual(this.totalPurchasersDesc, linkInfo.totalPurchasersDesc);
    }

    @Override
    public int hashCode() {
        // Folds the fields with factor 31 in the same order equals checks them. Because hashCode
        // reads only those five fields, two LinkInfo objects that equals accepts give the same
        // hash.
        return this.totalPurchasersDesc.hashCode() + ((HashCodes.accumulate(this.itemName, HashCodes.accumulate(this.explainingDesc, this.icon.hashCode() * 31, 31), 31) + this.totalPurchasers) * 31);
    }

    @Override
    public String toString() {
        // Builds text such as LinkInfo(icon=a, explainingDesc=b, itemName=c, totalPurchasers=3,
        // totalPurchasersDesc=d). The closing parenthesis is passed to appendWithSuffix as its
        // suffix.
        StringBuilder builder = new StringBuilder("LinkInfo(icon=");
        builder.append(this.icon);
        builder.append(", explainingDesc=");
        builder.append(this.explainingDesc);
        builder.append(", itemName=");
        builder.append(this.itemName);
        builder.append(", totalPurchasers=");
        builder.append(this.totalPurchasers);
        builder.append(", totalPurchasersDesc=");
        return aegon.chrome.base.LogStringBuilder.appendWithSuffix(builder, this.totalPurchasersDesc, ')');
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // The write order must stay identical to the reads in LinkInfoCreator.createFromParcel.
        parcel.writeString(this.icon);
        parcel.writeString(this.explainingDesc);
        parcel.writeString(this.itemName);
        parcel.writeInt(this.totalPurchasers);
        parcel.writeString(this.totalPurchasersDesc);
    }
}
