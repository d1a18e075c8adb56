/*
 * Holds one enable flag that Gson fills from the enable key and that Android passes between
 * components as a Parcelable stored in a single byte.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class PlaySpeed implements Parcelable {

    @SerializedName("enable")
    public boolean mEnable;

    public static final Creator<PlaySpeed> CREATOR = new Creator() {
        @Override
        public Object[] newArray(int paramInt) {
            return new PlaySpeed[paramInt];
        }

        @Override
        public Object createFromParcel(Parcel paramParcel) {
            return new PlaySpeed(paramParcel);
        }
    };

    public PlaySpeed() {
    }

    public PlaySpeed(Parcel parcel) {
        boolean enabled = false;
        // Reading must mirror writeToParcel: one byte, where any non-zero value, not only 1,
        // counts as enabled.
        byte _booleanValue = parcel.readByte();
        if (_booleanValue != 0) {
            enabled = true;
        }
        mEnable = enabled;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeByte((byte) (mEnable ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
