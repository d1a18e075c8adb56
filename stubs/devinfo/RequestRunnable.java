// Stand-in for the maker's device fingerprint SDK (devinfo, not served here): waits for collection, then hands the callback to the token manager.
package devinfo;

import android.content.Context;

import app.devinfo.TokenManager;
import app.devinfo2.PrefsHolder;
import com.velbeno.utility.CollectCallback;

import java.util.concurrent.TimeUnit;

public final class RequestRunnable implements Runnable {
    private final DeviceInfoCollector collector;
    private final CollectCallback callback;

    public RequestRunnable(DeviceInfoCollector collector, CollectCallback callback) {
        this.collector = collector;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            Context context = collector.initLatch.await(10, TimeUnit.SECONDS) ? collector.context : null;
            if (context == null) {
                callback.onFailed(-1, "not collected");
            } else {
                TokenManager.getInstance(context).fetchToken(false, new PrefsHolder(context), null, callback);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            callback.onFailed(-2, "interrupted");
        } finally {
            collector.collecting.set(false);
        }
    }
}
