package bridge;

import android.util.Log;

/**
 * The bridge center's log of what went wrong inside it.
 */
public class BridgeLogger {
    public static final BridgeLogger delegate = new BridgeLogger();

    public void error(String biz, String tag, Throwable error) {
        Log.e(tag, biz, error);
    }
}
