package com.kwai.yoda.model;

import com.google.gson.annotations.SerializedName;

/**
 * A page's answer to a pull-to-refresh: whether loading ended well.
 */
public class PullLoadingResultParams {
    @SerializedName("result")
    public boolean mResult;
}
