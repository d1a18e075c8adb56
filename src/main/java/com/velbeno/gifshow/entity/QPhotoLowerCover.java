/*
 * Holds an array of CDNUrl entries, stored in JSON under "240", and can be written to an Android
 * Parcel or through Java serialization.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.velbeno.gifshow.model.CDNUrl;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class QPhotoLowerCover implements Parcelable, Serializable {

    /**
     * Fixed so that Java serialization of this class keeps matching when the class changes.
     * Serializing a non-null array also requires every CDNUrl element in it to be serializable.
     */
    private static final long serialVersionUID = 3095102187141764257L;


    public static final Creator<QPhotoLowerCover> CREATOR = new Creator<QPhotoLowerCover>() {
        @Override
        public QPhotoLowerCover createFromParcel(Parcel source) {
            return new QPhotoLowerCover(source);
        }

        @Override
        public QPhotoLowerCover[] newArray(int size) {
            return new QPhotoLowerCover[size];
        }
    };

    @SerializedName("240")
    public CDNUrl[] mUrls;

    public QPhotoLowerCover() {
        // Empty constructor
    }

    public QPhotoLowerCover(Parcel source) {
        // createTypedArray gives back null when writeToParcel wrote a null array, so null survives
        // a parcel round-trip.
        mUrls = source.createTypedArray(CDNUrl.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedArray(mUrls, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
