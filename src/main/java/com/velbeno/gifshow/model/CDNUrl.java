package com.velbeno.gifshow.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One address of a resource on a CDN: the CDN host, the full url, and whether the CDN is free of
 * traffic charges.
 */
public class CDNUrl implements Serializable, Parcelable {
    public static final Parcelable.Creator<CDNUrl> CREATOR = new Parcelable.Creator<CDNUrl>() {
        @Override
        public CDNUrl createFromParcel(Parcel parcel) {
            return new CDNUrl(parcel.readString(), parcel.readString(), parcel.readByte() != 0);
        }

        @Override
        public CDNUrl[] newArray(int size) {
            return new CDNUrl[size];
        }
    };

    @SerializedName("cdn")
    public String mCdn;
    @SerializedName("url")
    public String mUrl;
    @SerializedName("freeTraffic")
    public boolean mIsFreeTraffic;

    public CDNUrl() {
    }

    public CDNUrl(String cdn, String url, boolean isFreeTraffic) {
        this.mCdn = cdn;
        this.mUrl = url;
        this.mIsFreeTraffic = isFreeTraffic;
    }

    public String getUrl() {
        return this.mUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mCdn);
        dest.writeString(this.mUrl);
        dest.writeByte((byte) (this.mIsFreeTraffic ? 1 : 0));
    }
}
