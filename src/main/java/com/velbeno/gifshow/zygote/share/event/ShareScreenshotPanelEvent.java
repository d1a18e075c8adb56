package com.velbeno.gifshow.zygote.share.event;

/**
 * A share panel for a screenshot opened in an activity: other share panels of that activity with
 * another share type close.
 */
public class ShareScreenshotPanelEvent {
    private final String mShareType;
    private final int mActivityHashCode;

    public ShareScreenshotPanelEvent(String shareType, int activityHashCode) {
        mShareType = shareType;
        mActivityHashCode = activityHashCode;
    }

    public String getShareType() {
        return mShareType;
    }

    public int getActivityHashCode() {
        return mActivityHashCode;
    }
}
