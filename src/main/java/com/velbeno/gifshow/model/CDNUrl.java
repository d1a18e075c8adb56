package com.velbeno.gifshow.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One address of a resource on a CDN: the CDN host, the full url, and whether the CDN is free of
 * traffic charges.
 */
public class CDNUrl implements Serializable {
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
}
