// Stand-in for the maker's device fingerprint SDK (devinfo, not served here): waits for collection, then answers the callback.
package devinfo;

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
            String id = collector.initLatch.await(10, TimeUnit.SECONDS) ? collector.deviceId : null;
            if (id == null || id.isEmpty()) {
                callback.onFailed(-1, "no device id");
            } else {
                callback.onSuccess(id);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            callback.onFailed(-2, "interrupted");
        } finally {
            collector.collecting.set(false);
        }
    }
}
