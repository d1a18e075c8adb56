package com.velbeno.gifshow.api.edit.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One media item handed to the crop page in its parameters; no file reads a field of it.
 */
public class CropMedia implements Parcelable {

    public static final Parcelable.Creator<CropMedia> CREATOR = new Parcelable.Creator<CropMedia>() {
        @Override
        public CropMedia createFromParcel(Parcel parcel) {
            return new CropMedia();
        }

        @Override
        public CropMedia[] newArray(int size) {
            return new CropMedia[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
