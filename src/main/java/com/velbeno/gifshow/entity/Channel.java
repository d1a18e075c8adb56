/*
 * The parcel form of a Channel is empty. createFromParcel reads nothing and writeToParcel writes
 * nothing, so an unparcelled Channel is always a fresh instance with no state.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A music channel of a category; the app hands it on whole.
 */
public class Channel implements Parcelable, Serializable {
    public static final Parcelable.Creator<Channel> CREATOR = new Parcelable.Creator<Channel>() {
        @Override
        public Channel createFromParcel(Parcel parcel) {
            // Nothing is read, which matches writeToParcel writing nothing.
            return new Channel();
        }

        @Override
        public Channel[] newArray(int size) {
            return new Channel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing; any data added to Channel would need to be written here and read back in
     * createFromParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
