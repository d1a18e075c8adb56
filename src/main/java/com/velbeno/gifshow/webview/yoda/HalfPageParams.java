/*
 * Holds the options for a half-page web view as a plain Serializable bean; fields tagged with
 * JsonField carry a key name, and the untagged ones are set in code.
 */
package com.velbeno.gifshow.webview.yoda;

import annotation.JsonField;

import java.io.Serializable;

public class HalfPageParams implements Serializable {
    /**
     * A fixed serialVersionUID keeps Java serialization accepting earlier written instances as
     * long as the fields stay compatible.
     */
    private static final long serialVersionUID = 7252263674848712018L;

    /**
     * Starts as an empty string, so it is non-null unless a null is assigned.
     */
    @JsonField("js")
    public String injectJs = "";
    @JsonField("title")
    public String title;
    @JsonField("url")
    public String url;
    @JsonField("fullScreen")
    public String fullScreen;
    @JsonField("maskColor")
    public String maskColor;
    @JsonField("animStyle")
    public int animStyle;
    @JsonField("height")
    public float height;
    @JsonField("corner")
    public float corner;
    @JsonField("hideTitle")
    public boolean hideTitle;
    @JsonField("launchType")
    public int launchType;
    @JsonField("hideMask")
    public boolean hideMask;
    @JsonField("isUseCct")
    public boolean isUseCct;
    /**
     * The two wrap-content flags start with width false and height true, and neither has a
     * JsonField key.
     */
    public boolean mWrapContentWidth;
    public boolean mWrapContentHeight = true;
    public LiveLaunchParams mLaunchParamLive;
    @JsonField("pageInterface")
    public int mPageInterface = -1;
    public boolean isStaticPage = true;
    public boolean loadWebNoCache;
    @JsonField("transparent")
    public boolean isTransparent;
    @JsonField("hideToolbar")
    public boolean hideToolbar;
    @JsonField("shouldAdjustKeyboard")
    public boolean shouldAdjustKeyboard;
    @JsonField("dimBackgroundEnabled")
    public boolean dimBackgroundEnabled;
    public boolean enableProgress;
    public boolean isNestedWebView;
    @JsonField("isWhiteStatusBarText")
    public boolean isWhiteStatusBarText;
    public boolean clearSystemBarFlag;
    public boolean isSetAnimateFromRight;
    public int mWindowContentWidth;
    public int mWindowContentHeight;
}
