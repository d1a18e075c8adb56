package com.velbeno.gifshow.api.edit.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Where the media handed to the crop page was imported from; no file reads a field of it.
 */
public class ImportInfo implements Parcelable {

    public static final Parcelable.Creator<ImportInfo> CREATOR = new Parcelable.Creator<ImportInfo>() {
        @Override
        public ImportInfo createFromParcel(Parcel parcel) {
            return new ImportInfo();
        }

        @Override
        public ImportInfo[] newArray(int size) {
            return new ImportInfo[size];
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
