// Stand-in for the maker's device fingerprint SDK (devinfo, not served here): reads the platform's device id into the collector.
package devinfo;

import android.content.Context;
import android.provider.Settings;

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
                collector.deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
        } finally {
            collector.initLatch.countDown();
        }
    }
}
