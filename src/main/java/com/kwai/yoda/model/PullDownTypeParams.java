package com.kwai.yoda.model;

import com.google.gson.annotations.SerializedName;

/**
 * A page's pull-down setting (e.g. "refresh" or "none").
 */
public class PullDownTypeParams {
    @SerializedName("type")
    public String mType;
}
