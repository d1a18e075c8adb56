/*
 * Wraps one VIP resource id, read by Gson from "vip_resource_id", as a Parcelable value object
 * whose equality and hash depend on that id alone. The parcel holds only the long id, and
 * VipResourceCreator passes it straight to the one-argument constructor.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import aegon.chrome.base.StringBuilderHelper;

import com.google.gson.annotations.SerializedName;
public final class VipResource implements Parcelable {
    public static final Parcelable.Creator<VipResource> CREATOR = new VipResourceCreator();
    @SerializedName("vip_resource_id")
    public long mResourceId;

    public static final class VipResourceCreator implements Parcelable.Creator<VipResource> {
        public VipResource createFromParcel(Parcel inParcel) {
            return new VipResource(inParcel.readLong());
        }

        public VipResource[] newArray(int size) {
            return new VipResource[size];
        }
    }

    /**
     * A default instance has resource id 0.
     */
    public VipResource() {
        this.mResourceId = 0L;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VipResource)) {
            return false;
        }
        if (this.mResourceId == ((VipResource) obj).mResourceId) {
            return true;
        }
        return false;
    }

    /**
     * Folds the 64-bit id into an int by XORing its high half onto its low half, so ids that are
     * equal under equals always hash the same. For the id (1L << 32) | 5, this gives 5 ^ 1 = 4.
     */
    public int hashCode() {
        long resourceId = this.mResourceId;
        return (int) (resourceId ^ (resourceId >>> 32));
    }

    public String toString() {
        return StringBuilderHelper.appendAndBuild(new StringBuilder("VipResource(mResourceId="), this.mResourceId, ')');
    }

    public void writeToParcel(Parcel outParcel, int flags) {
        outParcel.writeLong(this.mResourceId);
    }

    public VipResource(long mResourceId) {
        this.mResourceId = mResourceId;
    }
}
