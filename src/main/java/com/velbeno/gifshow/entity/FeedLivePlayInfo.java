/*
 * Carries whether a feed item is live, its play info string and a live stream id, filled from JSON
 * by Gson and sent through Android Parcels. writeToParcel writes the three fields in one order,
 * which both the Parcel constructor and readFromParcel read back. isLiving is stored as a nullable
 * value.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
public class FeedLivePlayInfo implements Parcelable {
    public static final Parcelable.Creator<FeedLivePlayInfo> CREATOR = new Parcelable.Creator<FeedLivePlayInfo>() {
        @Override
        public FeedLivePlayInfo createFromParcel(Parcel parcel) {
            return new FeedLivePlayInfo(parcel);
        }

        @Override
        public FeedLivePlayInfo[] newArray(int size) {
            return new FeedLivePlayInfo[size];
        }
    };

    @SerializedName("is_living")
    public Boolean isLiving = Boolean.FALSE;

    @SerializedName("play_info")
    public String playUrl = "";

    @SerializedName("live_stream_id")
    public String liveStreamId = "";

    public FeedLivePlayInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel parcel) {
        // readValue yields a boxed value, so isLiving can come back null if null was written, even
        // though the field starts as FALSE.
        this.isLiving = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
        this.playUrl = parcel.readString();
        this.liveStreamId = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Keep the order isLiving, playUrl then liveStreamId in step with the Parcel constructor and
        // readFromParcel.
        parcel.writeValue(this.isLiving);
        parcel.writeString(this.playUrl);
        parcel.writeString(this.liveStreamId);
    }

    public FeedLivePlayInfo(Parcel parcel) {
        this.isLiving = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
        this.playUrl = parcel.readString();
        this.liveStreamId = parcel.readString();
    }

    /**
     * liveStreamId keeps its empty-string default in this constructor.
     */
    public FeedLivePlayInfo(Boolean isLiving, String playUrl) {
        this.isLiving = isLiving;
        this.playUrl = playUrl;
    }
}
