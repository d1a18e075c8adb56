/*
 * Holds a recharge banner's image URL, jump URL, display height and business name, filled from
 * JSON via the @SerializedName keys and passed between Android components as a Parcelable. The
 * parcel constructor and writeToParcel must use the same order (imgUrl, jumpUrl, height, bizName),
 * which is not the declaration order of the fields.
 */
package com.velbeno.gifshow.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LiveRechargeBannerConfig implements Parcelable {
    public static final Parcelable.Creator<LiveRechargeBannerConfig> CREATOR = new Parcelable.Creator<LiveRechargeBannerConfig>() {
        @Override // android.os.Parcelable.Creator
        public LiveRechargeBannerConfig createFromParcel(Parcel in) {
            return new LiveRechargeBannerConfig(in);
        }

        @Override // android.os.Parcelable.Creator
        public LiveRechargeBannerConfig[] newArray(int size) {
            return new LiveRechargeBannerConfig[size];
        }
    };
    @SerializedName("imgUrl")
    public String mImgUrl;
    @SerializedName("bizName")
    public String mBizName;
    @SerializedName("jumpUrl")
    public String mJumpUrl;
    @SerializedName("height")
    public int mHeight;

    public LiveRechargeBannerConfig() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; reordering either side would shift values
     * into the wrong fields, for example reading jumpUrl's string slot as the height int.
     */
    public LiveRechargeBannerConfig(Parcel in) {
        this.mImgUrl = in.readString();
        this.mJumpUrl = in.readString();
        this.mHeight = in.readInt();
        this.mBizName = in.readString();
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mImgUrl);
        dest.writeString(this.mJumpUrl);
        dest.writeInt(this.mHeight);
        dest.writeString(this.mBizName);
    }
}
