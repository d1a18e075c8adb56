/*
 * Parcels as nothing and is rebuilt empty; its JSON adapter likewise writes only null or an empty
 * object.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * The head wear drawn around a user's avatar; the app hands it on whole.
 */
public class UserHeadWear implements Parcelable, Serializable {
    /**
     * createFromParcel reads no bytes and returns a new empty instance, in step with
     * writeToParcel.
     */
    public static final Parcelable.Creator<UserHeadWear> CREATOR = new Parcelable.Creator<UserHeadWear>() {
        @Override
        public UserHeadWear createFromParcel(Parcel parcel) {
            return new UserHeadWear();
        }

        @Override
        public UserHeadWear[] newArray(int size) {
            return new UserHeadWear[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, so any head wear data is lost across a parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
