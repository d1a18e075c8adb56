package com.kwai.yoda.model;

import com.google.gson.annotations.SerializedName;

/**
 * One resource an offline package asks to fetch ahead of its page.
 */
public class PrefetchInfo {
    @SerializedName("url")
    public String mUrl;
}
