package app.webview;

import android.os.SystemClock;

import com.velbeno.gifshow.activity.GifshowActivity;

import app.logging2.LogManager3;

/**
 * The page logger of one activity. A host whose visible page changes (a tab shown in its place)
 * resets it, so what is logged next counts from the page shown now.
 */
public final class PageLogHelper {
    private final GifshowActivity mActivity;
    private String mPage;
    private long mEnterTime;

    public PageLogHelper(GifshowActivity activity) {
        mActivity = activity;
    }

    public void reset() {
        String previous = mPage;
        long now = SystemClock.elapsedRealtime();
        mPage = mActivity.getPage2();
        LogManager3.INSTANCE.debug("PageLogHelper", "reset " + previous + " -> " + mPage
            + (previous != null ? " after " + (now - mEnterTime) + " ms" : ""));
        mEnterTime = now;
    }
}
