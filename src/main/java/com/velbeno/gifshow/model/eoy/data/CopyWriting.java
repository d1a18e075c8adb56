package com.velbeno.gifshow.model.eoy.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The copy texts of the year-end activity; EoyDataResponse carries it through JSON and parcels,
 * and no caller reads a member.
 */
public class CopyWriting implements Parcelable {

    public static final Parcelable.Creator<CopyWriting> CREATOR = new Parcelable.Creator<CopyWriting>() {
        @Override
        public CopyWriting createFromParcel(Parcel source) {
            return new CopyWriting();
        }

        @Override
        public CopyWriting[] newArray(int size) {
            return new CopyWriting[size];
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
