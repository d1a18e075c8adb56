package com.velbeno.gifshow.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * The guide tips a magic face shows; the app hands them on whole.
 */
public class MagicGuideTips implements Parcelable, Serializable {
    public static final Parcelable.Creator<MagicGuideTips> CREATOR = new Parcelable.Creator<MagicGuideTips>() {
        @Override
        public MagicGuideTips createFromParcel(Parcel parcel) {
            return new MagicGuideTips();
        }

        @Override
        public MagicGuideTips[] newArray(int size) {
            return new MagicGuideTips[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * One guide tip of a magic face.
     */
    public static class SingleMagicGuideTip implements Serializable {
    }
}
