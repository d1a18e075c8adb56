/*
 * Holds three boolean privacy flags. Gson reads each one through StringBooleanTypeAdapter, and the
 * object travels between Android components as a Parcelable of three bytes. The Parcel constructor
 * reads those bytes in the order writeToParcel writes them: like feed, download, then pre-upload.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.velbeno.gifshow.adapters.StringBooleanTypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.JsonAdapter;

public class OverseaPrivateSettings implements Parcelable {

    @SerializedName("like_feed_show")
    @JsonAdapter(StringBooleanTypeAdapter.class)
    public boolean mProfileLikeFeedShow;

    @SerializedName("allow_others_download")
    @JsonAdapter(StringBooleanTypeAdapter.class)
    public boolean isAllowOthersDownload;

    @SerializedName("disable_pre_upload")
    @JsonAdapter(StringBooleanTypeAdapter.class)
    public boolean mDisablePreUpload;

    public OverseaPrivateSettings() {
    }

    /**
     * Any non-zero byte reads as true; the order must match writeToParcel exactly.
     */
    public OverseaPrivateSettings(Parcel in) {
        this.mProfileLikeFeedShow = in.readByte() != 0;
        this.isAllowOthersDownload = in.readByte() != 0;
        this.mDisablePreUpload = in.readByte() != 0;
    }

    /**
     * Lets Android rebuild the settings from a parcel and create typed arrays of them.
     */
    public static final Creator<OverseaPrivateSettings> CREATOR = new Creator<OverseaPrivateSettings>() {
        @Override
        public OverseaPrivateSettings createFromParcel(Parcel source) {
            return new OverseaPrivateSettings(source);
        }

        @Override
        public OverseaPrivateSettings[] newArray(int size) {
            return new OverseaPrivateSettings[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each flag takes one byte, 1 for true and 0 for false.
        dest.writeByte(this.mProfileLikeFeedShow ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAllowOthersDownload ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mDisablePreUpload ? (byte) 1 : (byte) 0);
    }
}
