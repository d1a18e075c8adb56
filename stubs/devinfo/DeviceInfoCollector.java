// Stand-in for the maker's device fingerprint SDK (devinfo, not served here): collects once and hands its context to requests.
package devinfo;

import android.content.Context;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

public class DeviceInfoCollector {
    public static final AtomicBoolean started = new AtomicBoolean();
    public final CountDownLatch initLatch = new CountDownLatch(1);
    public final AtomicBoolean collecting = new AtomicBoolean();
    public boolean throwOnError;
    volatile Context context;
}
