/*
 * Holds a gift banner's image URL, jump URL, height, source and bizName, read from JSON through
 * SerializedName keys, and can be flattened into an Android Parcel. The Parcel constructor and
 * writeToParcel share one field order: imgUrl, jumpUrl, height, source, bizName.
 */
package com.velbeno.gifshow.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LiveGiftBannerConfig implements Parcelable {
    @SerializedName("imgUrl")
    public String mImgUrl;
    @SerializedName("jumpUrl")
    public String mJumpUrl;
    @SerializedName("height")
    public int mHeight;
    @SerializedName("source")
    public String mSource;
    @SerializedName("bizName")
    public String mBizName;

    public LiveGiftBannerConfig() {
    }

    /**
     * Any change to this read order must be mirrored in writeToParcel. Otherwise the strings and
     * the int land in the wrong fields.
     */
    public LiveGiftBannerConfig(Parcel in) {
        this.mImgUrl = in.readString();
        this.mJumpUrl = in.readString();
        this.mHeight = in.readInt();
        this.mSource = in.readString();
        this.mBizName = in.readString();
    }

    public static final Creator<LiveGiftBannerConfig> CREATOR = new Creator<LiveGiftBannerConfig>() {
        @Override
        public LiveGiftBannerConfig createFromParcel(Parcel source) {
            return new LiveGiftBannerConfig(source);
        }

        @Override
        public LiveGiftBannerConfig[] newArray(int size) {
            return new LiveGiftBannerConfig[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because none of the parcelled fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mImgUrl);
        dest.writeString(this.mJumpUrl);
        dest.writeInt(this.mHeight);
        dest.writeString(this.mSource);
        dest.writeString(this.mBizName);
    }
}
