// Stand-in for the maker's device fingerprint SDK (devinfo, not served here): keeps the app context in the collector for the token request.
package devinfo;

import android.content.Context;

public final class CollectRunnable implements Runnable {
    private final DeviceInfoCollector collector;
    private final Context context;

    public CollectRunnable(DeviceInfoCollector collector, boolean sync, Context context, String osName,
            String userId, String extra, String productName) {
        this.collector = collector;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            if (DeviceInfoCollector.started.compareAndSet(false, true) && context != null) {
                collector.context = context;
            }
        } finally {
            collector.initLatch.countDown();
        }
    }
}
