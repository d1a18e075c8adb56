/*
 * Holds a root family and its sub-families as SimpleFamily values, bound from the JSON keys
 * rootFamily and subFamily.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
public final class FamilyRelation implements Parcelable {
    public static final Parcelable.Creator<FamilyRelation> CREATOR = new Creator();

    @SerializedName("rootFamily")
    private SimpleFamily rootFamily;

    @SerializedName("subFamily")
    private SimpleFamily[] subFamily;

    public static final class Creator implements Parcelable.Creator<FamilyRelation> {
        @Override
        public final FamilyRelation createFromParcel(Parcel parcel) {
            // Reads the one int that writeToParcel writes so the parcel stays aligned, then
            // returns a default-constructed instance.
            parcel.readInt();
            return new FamilyRelation();
        }

        @Override
        public final FamilyRelation[] newArray(int size) {
            return new FamilyRelation[size];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(1);
    }
}
