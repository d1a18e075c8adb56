package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A live room's race (contest) state, as the server sends it; handed on whole.
 */
public class Race implements Parcelable {
    public static final Parcelable.Creator<Race> CREATOR = new Parcelable.Creator<Race>() {
        @Override
        public Race createFromParcel(Parcel parcel) {
            return new Race();
        }

        @Override
        public Race[] newArray(int size) {
            return new Race[size];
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
