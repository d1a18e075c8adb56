/*
 * Holds a bar's top color, title color, trial icon URL and icon URL as strings, mapped to JSON
 * keys through SerializedName and passed between Android components as a Parcelable. The Parcel
 * constructor, readFromParcel and writeToParcel all use that same field order.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class BarStyle implements Serializable, Parcelable {

    @SerializedName("topColor")
    public String mTopColor;

   @SerializedName("titleColor")
    public String titleColor;

    @SerializedName("trialIconUrl")
    public String mTrialIconUrl;

    @SerializedName("iconUrl")
    public String mIconUrl;

    public BarStyle(){}

    /**
     * Reads back in exactly the order writeToParcel wrote, so changing the order in one place
     * without the others would put values into the wrong fields.
     */
    public BarStyle(Parcel in){
        this.mTopColor = in.readString();
        this.titleColor = in.readString();
        this.mTrialIconUrl = in.readString();
        this.mIconUrl = in.readString();
    }

    /**
     * Refills an existing instance from a parcel with the same four reads, rather than allocating
     * a new object.
     */
    public void readFromParcel(Parcel in) {
        this.mTopColor = in.readString();
        this.titleColor = in.readString();
        this.mTrialIconUrl = in.readString();
        this.mIconUrl = in.readString();
    }

    public static final Creator<BarStyle> CREATOR = new Creator<BarStyle>() {
        @Override
        public BarStyle createFromParcel(Parcel in) {
            return new BarStyle(in);
        }

        @Override
        public BarStyle[] newArray(int size) {
            // Returns an array whose slots are all null; Parcel fills them with objects built by
            // createFromParcel.
            return new BarStyle[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mTopColor);
        dest.writeString(titleColor);
        dest.writeString(mTrialIconUrl);
        dest.writeString(mIconUrl);
    }
}
