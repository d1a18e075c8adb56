package com.kwai.yoda.model;

import com.google.gson.annotations.SerializedName;

/**
 * A page's title bar style request: the status bar's position and background, and the bottom
 * border colour; the status bar manager takes the same request.
 */
public class PageStyleParams extends StatusBarParams {
    @SerializedName("borderBottomColor")
    public String mBorderBottomColor;
}
