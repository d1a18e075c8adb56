package com.kwai.yoda.model;

import com.google.gson.annotations.SerializedName;

/**
 * A page's title bar style request: position, background and bottom border colours.
 */
public class PageStyleParams {
    @SerializedName("position")
    public String mPosition;
    @SerializedName("backgroundColor")
    public String mBackgroundColor;
    @SerializedName("borderBottomColor")
    public String mBorderBottomColor;
}
