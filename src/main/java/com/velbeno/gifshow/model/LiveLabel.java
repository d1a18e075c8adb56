/*
 * Holds a live-stream label made of five strings: an icon token, an icon URL, the label text, the
 * text colour and the background colour, each mapped to a JSON key by SerializedName. It is
 * Parcelable, and the constructor reads the five strings in the same order that writeToParcel
 * writes them. Any of the five may be null, since Parcel strings carry null through a round trip.
 */
package com.velbeno.gifshow.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 直播标签
 */
public class LiveLabel implements Parcelable {

    /**
     * Android uses this to rebuild a LiveLabel from a Parcel and to allocate arrays of them.
     */
    public static final Parcelable.Creator<LiveLabel> CREATOR = new Creator<LiveLabel>() {
        @Override
        public LiveLabel createFromParcel(Parcel source) {
            return new LiveLabel(source);
        }

        @Override
        public LiveLabel[] newArray(int size) {
            return new LiveLabel[size];
        }
    };

    /**
     * icon token
     */
    @SerializedName("iconToken")
    public String mIconToken;

    /**
     * icon url
     */
    @SerializedName("iconUrl")
    public String mIconUrl;

    /**
     * 标签文本
     */
    @SerializedName("text")
    public String mLabelText;

    /**
     * 标签文本的颜色
     */
    @SerializedName("textColor")
    public String mLabelTextColor;

    /**
     * 标签背景色
     */
    @SerializedName("bgColor")
    public String mBgColor;

    public LiveLabel() {

    }

    /**
     * The order must match writeToParcel exactly: token, URL, text, text colour, background
     * colour.
     */
    public LiveLabel(Parcel parcel) {
        mIconToken = parcel.readString();
        mIconUrl = parcel.readString();
        mLabelText = parcel.readString();
        mLabelTextColor = parcel.readString();
        mBgColor = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All five values are strings, so reordering these writes without changing the constructor
        // would silently swap values between fields and raise no error.
        dest.writeString(mIconToken);
        dest.writeString(mIconUrl);
        dest.writeString(mLabelText);
        dest.writeString(mLabelTextColor);
        dest.writeString(mBgColor);
    }

}
