package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The wares card of a live room's shop, as the server sends it; handed on whole.
 */
public class EcoWares implements Parcelable {
    public static final Parcelable.Creator<EcoWares> CREATOR = new Parcelable.Creator<EcoWares>() {
        @Override
        public EcoWares createFromParcel(Parcel parcel) {
            return new EcoWares();
        }

        @Override
        public EcoWares[] newArray(int size) {
            return new EcoWares[size];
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
