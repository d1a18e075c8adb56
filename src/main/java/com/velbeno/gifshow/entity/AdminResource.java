/*
 * Holds one long id that serves as JSON field, parcel content and identity. equals and hashCode
 * depend only on that id, so two instances with the same id are interchangeable in sets and maps.
 * The parcel form is that single long.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A privilege's admin resource: a bare id, like the vip resource (Privilege parcels both as one
 * long), read from "admin_resource_id" after the other resources' "<name>_resource_id" keys.
 */
public final class AdminResource implements Parcelable {
    public static final Parcelable.Creator<AdminResource> CREATOR = new Parcelable.Creator<AdminResource>() {
        @Override
        public AdminResource createFromParcel(Parcel in) {
            // Reads exactly the one long that writeToParcel writes, in the same order.
            return new AdminResource(in.readLong());
        }

        @Override
        public AdminResource[] newArray(int size) {
            return new AdminResource[size];
        }
    };

    @SerializedName("admin_resource_id")
    public long mResourceId;

    /**
     * Leaves the id at 0; the JSON adapter creates models through this constructor.
     */
    public AdminResource() {
    }

    public AdminResource(long resourceId) {
        mResourceId = resourceId;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality uses the id alone, and the type check rejects null and other classes.
        return this == obj || obj instanceof AdminResource && mResourceId == ((AdminResource) obj).mResourceId;
    }

    @Override
    public int hashCode() {
        // Folds the high 32 bits into the low 32, as Long.hashCode does; for an id of 1L << 32
        // that gives 0x100000001, whose int value is 1.
        return (int) (mResourceId ^ (mResourceId >>> 32));
    }

    @Override
    public String toString() {
        return "AdminResource(mResourceId=" + mResourceId + ')';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mResourceId);
    }
}
