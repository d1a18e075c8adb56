/*
 * Holds one background URL that Gson fills by name, defaulting to an empty string. Parceling
 * writes only the int 1. Reading consumes that int and returns a new instance whose URL is the
 * empty default, so the URL does not travel through the parcel.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class ProfileBg implements Parcelable {
    public static final Parcelable.Creator<ProfileBg> CREATOR = new Creator();
    @SerializedName("url")
    private String url = "";

    public static final class Creator implements Parcelable.Creator<ProfileBg> {
        @Override
        public ProfileBg createFromParcel(Parcel parcel) {
            parcel.readInt();
            return new ProfileBg();
        }

        @Override
        public ProfileBg[] newArray(int i) {
            return new ProfileBg[i];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(1);
    }
}
