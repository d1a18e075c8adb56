/*
 * Carries the identifiers and flags of a live-stream launch as a Serializable bean, held by
 * HalfPageParams in mLaunchParamLive.
 */
package com.velbeno.gifshow.webview.yoda;

import java.io.Serializable;

public class LiveLaunchParams implements Serializable {
    public String mLiveStreamId;
    public boolean isAnchor;
    public int pageType;
    public String mAuthorId;
}
