/*
 * Groups five optional nested card objects and a type string, mapped from JSON keys by Gson and
 * passed as a Parcelable. Each nested object may be null. writeToParcel writes a 0 marker for
 * null, or a 1 marker followed by the object's own parcel data. LiveEcoCardInfoCreator reads each
 * marker before deciding whether to call that nested type's CREATOR. equals treats two nulls as
 * equal, and hashCode maps a null nested object to 0.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class LiveEcoCardInfo implements Parcelable {
    /**
     * Found by reflection under this exact name when a parcel is unpacked.
     */
    public static final Parcelable.Creator<LiveEcoCardInfo> CREATOR = new LiveEcoCardInfoCreator();

    @SerializedName("textChain")
    private EcoLink ecoLink;

    @SerializedName("couponDisplayPlc")
    private EcoCoupon ecoCoupon;

    @SerializedName("lotteryPreviewPlc")
    private EcoLottery ecoLottery;

    @SerializedName("topItemPlc")
    private EcoWares ecoWares;

    @SerializedName("livePreviewPlc")
    private EcoLiveItem liveItem;


    @SerializedName("type")
    private final String type;

    /**
     * Argument order is the parcel order, and createFromParcel relies on it when it passes its
     * reads straight in.
     */
    public LiveEcoCardInfo(EcoLink link, EcoCoupon coupon, EcoLottery lottery, EcoWares wares, EcoLiveItem item, String type) {
        this.ecoLink = link;
        this.ecoCoupon = coupon;
        this.ecoLottery = lottery;
        this.ecoWares = wares;
        this.liveItem = item;
        this.type = type;
    }

    @Override
    public int hashCode() {
        // A null nested object adds 0. If all five are null, every step leaves 0, so the result is
        // just type.hashCode(), because 31*0 adds nothing.
        int result = this.ecoLink == null ? 0 : this.ecoLink.hashCode();
        result = 31 * result + (this.ecoCoupon == null ? 0 : this.ecoCoupon.hashCode());
        result = 31 * result + (this.ecoLottery == null ? 0 : this.ecoLottery.hashCode());
        result = 31 * result + (this.ecoWares == null ? 0 : this.ecoWares.hashCode());
        result = 31 * result + (this.liveItem != null ? this.liveItem.hashCode() : 0);
        result = 31 * result + this.type.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LiveEcoCardInfo)) {
            return false;
        }
        LiveEcoCardInfo that = (LiveEcoCardInfo) other;
        // Intrinsics.areEqual is Kotlin's null-safe equality: true for two nulls, false when only
        // one is null, and otherwise a.equals(b).
        if (!Intrinsics.areEqual(this.ecoLink, that.ecoLink)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ecoCoupon, that.ecoCoupon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ecoLottery, that.ecoLottery)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ecoWares, that.ecoWares)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.liveItem, that.liveItem)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, that.type)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // The type value and the closing ')' are handed to LogStringBuilder.appendWithSuffix along
        // with the builder. Null nested objects print as "null".
        return aegon.chrome.base.LogStringBuilder.appendWithSuffix(new StringBuilder("LiveEcoCardInfo(ecoLink=").append(this.ecoLink)
                .append(", ecoCoupon=").append(this.ecoCoupon)
                .append(", ecoLottery=").append(this.ecoLottery)
                .append(", ecoWares=").append(this.ecoWares)
                .append(", liveItem=").append(this.liveItem)
                .append(", type="), this.type, ')');
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The marker int lets the reader tell a missing object from a present one. Without it, the
        // reader could not know whether nested data follows.
        if (this.ecoLink == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            // The nested object writes its fields inline with no class name. The reader must
            // therefore call the matching type's CREATOR directly, in this same position.
            this.ecoLink.writeToParcel(dest, flags);
        }
        if (this.ecoCoupon == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            this.ecoCoupon.writeToParcel(dest, flags);
        }
        if (this.ecoLottery == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            this.ecoLottery.writeToParcel(dest, flags);
        }
        if (this.ecoWares == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            this.ecoWares.writeToParcel(dest, flags);
        }

        if (this.liveItem == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            this.liveItem.writeToParcel(dest, flags);
        }
        // writeString accepts null, and readString on the other side returns it as null.
        dest.writeString(this.type);
    }

    public static final class LiveEcoCardInfoCreator implements Parcelable.Creator {
        @Override
        public Object[] newArray(int size) {
            return new LiveEcoCardInfo[size];
        }

        @Override
        public Object createFromParcel(Parcel in) {
            // Arguments evaluate left to right, so each marker and its nested payload are read
            // fully before the next marker, matching the write order.
            return new LiveEcoCardInfo(in.readInt() == 0 ? null : EcoLink.CREATOR.createFromParcel(in), in.readInt() == 0 ? null : EcoCoupon.CREATOR.createFromParcel(in),in.readInt() == 0 ? null : EcoLottery.CREATOR.createFromParcel(in),in.readInt() == 0 ? null : EcoWares.CREATOR.createFromParcel(in),
                    in.readInt() == 0 ? null : EcoLiveItem.CREATOR.createFromParcel(in)
                    ,in.readString());
        }
    }

}
