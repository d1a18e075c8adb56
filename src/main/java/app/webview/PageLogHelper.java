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
    /** 1 once the shown page's leave was reported, 0 while it is shown. */
    public int lastState;
    /** The page name the shown page gave (a web page's own); the activity's page when null. */
    public String provider;

    public PageLogHelper(GifshowActivity activity) {
        mActivity = activity;
    }

    public void reset() {
        String previous = mPage;
        long now = SystemClock.elapsedRealtime();
        mPage = provider != null ? provider : mActivity.getPage2();
        LogManager3.INSTANCE.debug("PageLogHelper", "reset " + previous + " -> " + mPage
            + (previous != null ? " after " + (now - mEnterTime) + " ms" : ""));
        mEnterTime = now;
    }

    /** Logs the leave of the shown page with the time it was shown. */
    public void reportLeave() {
        String page = provider != null ? provider : mActivity.getPage2();
        LogManager3.INSTANCE.debug("PageLogHelper", "leave " + page + " after "
            + (SystemClock.elapsedRealtime() - mEnterTime) + " ms");
        lastState = 1;
    }
}
