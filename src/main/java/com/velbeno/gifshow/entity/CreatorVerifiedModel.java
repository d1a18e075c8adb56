/*
 * Holds a creator verification badge, made up of an icon URL, a deep link and a description. It is
 * filled by Gson, sent across Android parcels and also Java-serializable. needShow decides
 * visibility from the icon alone.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.velbeno.utility.TextUtils;

import java.io.Serializable;

public class CreatorVerifiedModel implements Serializable, Parcelable {

    @SerializedName("iconUrl")
    public String mIconUrl;

    @SerializedName("deepLink")
    public String mDeepLink;

    @SerializedName("desc")
    public String mDesc;

    public CreatorVerifiedModel() {}

    /**
     * Only the icon URL counts: a badge with a deep link and description but an empty icon is not
     * shown.
     */
    public boolean needShow() {
        if (TextUtils.isEmpty(mIconUrl)) {
            return false;
        }
        return true;
    }

    /**
     * Read order must match writeToParcel: icon URL, then deep link, then description.
     */
    public CreatorVerifiedModel(Parcel in) {
        mIconUrl = in.readString();
        mDeepLink = in.readString();
        mDesc = in.readString();
    }

    public static final Creator<CreatorVerifiedModel> CREATOR = new Creator<CreatorVerifiedModel>() {
        @Override
        public CreatorVerifiedModel createFromParcel(Parcel in) {
            return new CreatorVerifiedModel(in);
        }

        @Override
        public CreatorVerifiedModel[] newArray(int size) {
            return new CreatorVerifiedModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mIconUrl);
        dest.writeString(mDeepLink);
        dest.writeString(mDesc);
    }
}
