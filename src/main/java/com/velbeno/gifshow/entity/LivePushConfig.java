package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public final class LivePushConfig implements Parcelable {

    @SerializedName("enableWishList")
    public boolean enableWishList;
    @SerializedName("silenceConfig")
    public MuteConfig muteConfig;
    @SerializedName("liveAnnouncementConfig")
    public ResourceRunComparator mAnnouncementConfig;

    /**
     * Reads the fields in the order writeToParcel writes them: the wish-list flag, the mute config
     * and the announcement config.
     */
    public static final class LivePushConfigCreator implements Creator<LivePushConfig> {
        public LivePushConfig createFromParcel(Parcel parcel) {
            LivePushConfig config = new LivePushConfig();
            config.enableWishList = parcel.readInt() != 0;
            config.muteConfig = (MuteConfig) parcel.readParcelable(MuteConfig.class.getClassLoader());
            config.mAnnouncementConfig = (ResourceRunComparator) parcel.readSerializable();
            return config;
        }

        public LivePushConfig[] newArray(int size) {
            return new LivePushConfig[size];
        }
    }

    public static final Creator<LivePushConfig> CREATOR = new LivePushConfigCreator();
    /**
     * Writes the wish-list flag as an int, then the mute config and the announcement config.
     */
    public void writeToParcel(Parcel p, int i) {
        p.writeInt(enableWishList ? 1 : 0);
        p.writeParcelable(muteConfig, i);
        p.writeSerializable(mAnnouncementConfig);
    }

    public int describeContents() {
        return 0;
    }


}
