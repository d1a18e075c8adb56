package com.kwai.yoda.model;

import com.google.gson.annotations.SerializedName;

/**
 * A page's status bar request: position ("fixed", "none" ...), background colour and light/dark
 * text.
 */
public class StatusBarParams {
    @SerializedName("position")
    public String mPosition;
    @SerializedName("backgroundColor")
    public String mBackgroundColor;
    @SerializedName("statusBarColorType")
    public String mStatusBarColorType;
}
