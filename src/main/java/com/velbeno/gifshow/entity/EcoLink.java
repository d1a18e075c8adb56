/*
 * Pairs a type string with an optional LinkInfo, read from JSON under type and explainingTextChain
 * and passed as a Parcelable. The parcel form writes a 0 or 1 marker before the LinkInfo so that a
 * null LinkInfo survives the round trip. LinkCreator reads the marker, then the LinkInfo if
 * present, then the type, in that order.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;
public final class EcoLink implements Parcelable {
    public static final Parcelable.Creator<EcoLink> CREATOR = new LinkCreator();
    @SerializedName("type")
    private final String type;
    @SerializedName("explainingTextChain")
    private LinkInfo linkInfo;

    public EcoLink(LinkInfo linkInfo, String type) {
        this.linkInfo = linkInfo;
        this.type = type;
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

        if (!(other instanceof EcoLink)) {
            return false;
        }

        EcoLink link = (EcoLink) other;
        if (!Intrinsics.areEqual(linkInfo, link.linkInfo)) {
            return false;
        }

        if (!Intrinsics.areEqual(type, link.type)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null linkInfo contributes 0 before the multiply by 31, which matches equals treating
        // two null linkInfo values as equal.
        int result = linkInfo == null ? 0 : linkInfo.hashCode();
        return result * 31 + type.hashCode();
    }

    @Override
    public String toString() {
        return "EcoLink(linkInfo=" + linkInfo
            + ", type=" + type + ')';
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        if (linkInfo == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            // LinkInfo writes its fields directly into this parcel after the marker, so
            // LinkInfo.CREATOR must read them back from the same position, before the type string.
            linkInfo.writeToParcel(parcel, flag);
        }
        parcel.writeString(type);
    }

    public static final class LinkCreator implements Parcelable.Creator<EcoLink> {
        @Override
        public EcoLink[] newArray(int size) {
            return new EcoLink[size];
        }

        @Override
        public EcoLink createFromParcel(Parcel parcel) {
            // Argument evaluation runs left to right, so the marker and LinkInfo are read before
            // the type, mirroring writeToParcel.
            return new EcoLink(parcel.readInt() == 0 ? null : LinkInfo.CREATOR.createFromParcel(parcel), parcel.readString());
        }
    }
}
