package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The recommendation's predictions for a photo, as the feed sends them; handed on whole.
 */
public class RecoPredict implements Parcelable {
    public static final Parcelable.Creator<RecoPredict> CREATOR = new Parcelable.Creator<RecoPredict>() {
        @Override
        public RecoPredict createFromParcel(Parcel parcel) {
            return new RecoPredict();
        }

        @Override
        public RecoPredict[] newArray(int size) {
            return new RecoPredict[size];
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
