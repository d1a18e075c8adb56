package com.velbeno.gifshow.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A linked social account (Instagram, YouTube) of the user, as the server sends it; handed on whole.
 */
public class AuthAccount implements Parcelable {
    public static final Parcelable.Creator<AuthAccount> CREATOR = new Parcelable.Creator<AuthAccount>() {
        @Override
        public AuthAccount createFromParcel(Parcel parcel) {
            return new AuthAccount();
        }

        @Override
        public AuthAccount[] newArray(int size) {
            return new AuthAccount[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
