/*
 * Holds an icon, a link and a logo type that Gson fills by name, with both strings starting empty
 * rather than null. Its parcel form is just an int written as 1. createFromParcel reads that int
 * and returns a new instance with the empty strings and a logo type of 0.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class ProfileAuthorTag implements Parcelable {
    public static final Parcelable.Creator<ProfileAuthorTag> CREATOR = new Creator();
    @SerializedName("icon")
    private String icon = "";
    @SerializedName("link")
    private String link = "";
    @SerializedName("logoType")
    private int logoType;

    public static final class Creator implements Parcelable.Creator<ProfileAuthorTag> {
        @Override
        public ProfileAuthorTag createFromParcel(Parcel parcel) {
            parcel.readInt();
            return new ProfileAuthorTag();
        }

        @Override
        public ProfileAuthorTag[] newArray(int i) {
            return new ProfileAuthorTag[i];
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
