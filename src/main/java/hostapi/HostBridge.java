package hostapi;

import android.app.Activity;

/**
 * What the web pages ask of the host app: the URL rewrite before a page opens, the report of a
 * page's failure and the activity in front.
 */
public interface HostBridge {

    /** The URL to open in place of the given one, or null to keep it. */
    String rewriteUrl(String url);

    void logException(Throwable error);

    Activity getCurrentActivity();
}
