/*
 * Data holder for a named float value, mapped to the JSON keys "name" and "value" and transferable
 * as a Parcelable or through Java serialization. The parcel form is the string followed by the
 * float, and the parcel constructor must read them in that order.
 */
package com.velbeno.gifshow.model;
import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class SortFeature implements Serializable, Parcelable {
    public static final Parcelable.Creator<SortFeature> CREATOR = new Parcelable.Creator<SortFeature>() {
        @Override
        public SortFeature createFromParcel(Parcel parcel) {
            return new SortFeature(parcel);
        }

        @Override
        public SortFeature[] newArray(int i) {
            return new SortFeature[i];
        }
    };
    /**
     * A fixed serialVersionUID keeps serialized instances readable as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = -2930079829409518389L;
    @SerializedName("name")
    public String mName;
    @SerializedName("value")
    public float mValue;

    public SortFeature() {
    }

    public SortFeature(Parcel parcel) {
        this.mName = parcel.readString();
        this.mValue = parcel.readFloat();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.mName);
        parcel.writeFloat(this.mValue);
    }
}
