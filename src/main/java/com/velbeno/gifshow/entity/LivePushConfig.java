/*
 * Holds three settings that Gson fills from the enableWishList, silenceConfig and
 * liveAnnouncementConfig keys, and LivePushConfig$TypeAdapter reads and writes the same three
 * keys.
 */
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

    public static final class LivePushConfigCreator implements Creator<LivePushConfig> {
        public LivePushConfig createFromParcel(Parcel parcel) {
            // Consumes the single int that writeToParcel writes and returns a new instance with
            // default field values.
            parcel.readInt();
            return new LivePushConfig();
        }

        public LivePushConfig[] newArray(int size) {
            return new LivePushConfig[size];
        }
    }

    public static final Creator<LivePushConfig> CREATOR = new LivePushConfigCreator();
    public void writeToParcel(Parcel p, int i) {
        p.writeInt(1);
    }

    public int describeContents() {
        return 0;
    }


}
