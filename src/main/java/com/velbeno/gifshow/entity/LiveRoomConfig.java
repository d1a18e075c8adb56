/*
 * Holds settings that Gson fills from the listed JSON keys, starting with empty gift and recharge
 * banner lists and a silence duration of 5. The Parcelable form carries the two banner lists,
 * which are written and read in the same order.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.velbeno.gifshow.model.LiveGiftBannerConfig;
import com.velbeno.gifshow.model.LiveRechargeBannerConfig;

import java.util.ArrayList;
import java.util.List;
import com.google.gson.annotations.SerializedName;

public class LiveRoomConfig implements Parcelable {

    @SerializedName("giftBannerConfig")
    public List<LiveGiftBannerConfig> mGiftBannerConfig = new ArrayList<>();

    @SerializedName("rechargeBannerConfig")
    public List<LiveRechargeBannerConfig> mRechargeBannerConfig = new ArrayList<>();

    @SerializedName("customCommentConfig")
    public List<liveconfig.LiveCustomCommentConfig> mCustomCommentConfig;

    @SerializedName("pendantBlackList")
    public List<String> mPendantBlackList;

    @SerializedName("chatGuideConfig")
    public liveconfig.LiveChatGuideConfig mChatGuideConfig;

    @SerializedName("silenceDuration")
    public int mMuteDuration = 5;

    public LiveRoomConfig() {
    }

    public LiveRoomConfig(Parcel in) {
        // readList appends into the lists made by the field initializers, so the order here must
        // match writeToParcel: gift banners first, then recharge banners. The class loaders let
        // the framework rebuild each element's class.
        in.readList(mGiftBannerConfig, LiveGiftBannerConfig.class.getClassLoader());
        in.readList(mRechargeBannerConfig, LiveRechargeBannerConfig.class.getClassLoader());
    }

    public static final Parcelable.Creator<LiveRoomConfig> CREATOR = new Parcelable.Creator() {
        @Override
        public LiveRoomConfig createFromParcel(Parcel parcel) {
            return new LiveRoomConfig(parcel);
        }

        @Override
        public LiveRoomConfig[] newArray(int i) {
            return new LiveRoomConfig[i];
        }
    };


    public void writeToParcel(Parcel p, int i) {
        p.writeList(mGiftBannerConfig);
        p.writeList(mRechargeBannerConfig);
    }

    public int describeContents() {
        return 0;
    }


}
