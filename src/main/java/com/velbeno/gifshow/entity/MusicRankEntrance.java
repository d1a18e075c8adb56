/*
 * Holds an icon string and a link string for a music ranking entry point. Gson stores them under
 * icon and link, and they are parcelled as two strings in that order.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MusicRankEntrance implements Parcelable {

    @SerializedName("icon")
    public String mIcn;

    @SerializedName("link")
    public String mLink;

    public MusicRankEntrance() {

    }

    /**
     * The read order, icon then link, must match writeToParcel.
     */
    public MusicRankEntrance(Parcel in) {
        mIcn = in.readString();
        mLink = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mIcn);
        dest.writeString(mLink);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MusicRankEntrance> CREATOR = new Creator<MusicRankEntrance>() {
        @Override
        public MusicRankEntrance createFromParcel(Parcel in) {
            return new MusicRankEntrance(in);
        }

        @Override
        public MusicRankEntrance[] newArray(int size) {
            return new MusicRankEntrance[size];
        }
    };
}
