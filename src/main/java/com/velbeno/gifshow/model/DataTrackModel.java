/*
 * Holds a photo id, a live user id and a URL, filled from JSON under photo_id, anchor_id and url
 * and passed between components as a Parcel.
 */
package com.velbeno.gifshow.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DataTrackModel implements Parcelable {
    public static final Parcelable.Creator<DataTrackModel> CREATOR = new Parcelable.Creator<DataTrackModel>() {
        @Override
        public DataTrackModel createFromParcel(Parcel parcel) {
            return new DataTrackModel(parcel);
        }

        @Override
        public DataTrackModel[] newArray(int i) {
            return new DataTrackModel[i];
        }
    };
    @SerializedName("url")
    public String mH5Url;
    @SerializedName("anchor_id")
    public String mLiveUserId;
    @SerializedName("photo_id")
    public String mPhotoId;

    @Override
    public int describeContents() {
        return 0;
    }

    public DataTrackModel() {
    }

    /**
     * Reads photo id, live user id, then URL, the same order writeToParcel uses; changing one
     * order without the other swaps the values.
     */
    public DataTrackModel(Parcel parcel) {
        this.mPhotoId = parcel.readString();
        this.mLiveUserId = parcel.readString();
        this.mH5Url = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.mPhotoId);
        parcel.writeString(this.mLiveUserId);
        parcel.writeString(this.mH5Url);
    }
}
