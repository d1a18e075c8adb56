package com.velbeno.gifshow.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One address of a resource on a CDN: the CDN host, the full url, whether the CDN is free of
 * traffic charges, and an optional url pattern with a "{size}" slot for a resized copy.
 */
public class CDNUrl implements Serializable, Parcelable {
    private static final long serialVersionUID = 1L;

    private static final String SIZE_SLOT = "{size}";

    @SerializedName("cdn")
    public String mCdn;

    @SerializedName("url")
    public String mUrl;

    @SerializedName("freeTraffic")
    public boolean mIsFreeTraffic;

    @SerializedName("urlPattern")
    public String mUrlPattern;

    public CDNUrl() {
    }

    public CDNUrl(String cdn, String url, boolean isFreeTraffic) {
        mCdn = cdn;
        mUrl = url;
        mIsFreeTraffic = isFreeTraffic;
    }

    protected CDNUrl(Parcel in) {
        mCdn = in.readString();
        mUrl = in.readString();
        mIsFreeTraffic = in.readByte() != 0;
        mUrlPattern = in.readString();
    }

    public String getUrl() {
        return mUrl;
    }

    /**
     * The url of the copy at the given size: the pattern with its size slot filled; without a
     * pattern (or without a slot in it) the plain url.
     */
    public String getSpecialSizeUrl(int size) {
        if (mUrlPattern == null || !mUrlPattern.contains(SIZE_SLOT)) {
            return mUrl;
        }
        return mUrlPattern.replace(SIZE_SLOT, String.valueOf(size));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mCdn);
        dest.writeString(mUrl);
        dest.writeByte((byte) (mIsFreeTraffic ? 1 : 0));
        dest.writeString(mUrlPattern);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CDNUrl> CREATOR = new Creator<CDNUrl>() {
        @Override
        public CDNUrl createFromParcel(Parcel in) {
            return new CDNUrl(in);
        }

        @Override
        public CDNUrl[] newArray(int size) {
            return new CDNUrl[size];
        }
    };
}
