// Stand-in for the maker's device fingerprint SDK (devinfo, not served here): collects a device id once and hands it to requests.
package devinfo;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

public class DeviceInfoCollector {
    public static final AtomicBoolean started = new AtomicBoolean();
    public final CountDownLatch initLatch = new CountDownLatch(1);
    public final AtomicBoolean collecting = new AtomicBoolean();
    public boolean throwOnError;
    volatile String deviceId;
}
