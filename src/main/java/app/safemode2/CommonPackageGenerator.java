/*
 * Holds the state used to fill common log packages: the configuration, a device description built
 * lazily, and cached time zone and network operator strings with a retry counter. The time zone
 * and operator strings start empty, and the reporter fills them in on its first calls and then
 * reuses them.
 */
package app.safemode2;

import android.content.Context;
import android.os.Build;

import proto.DevicePackage;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import java.util.concurrent.atomic.AtomicInteger;


public final class CommonPackageGenerator {

    public final SafeModeConfiguration safeModeConfiguration;

    public final Lazy deviceInfo;
    public String timeZone = "";
    public String isp = "";
    /**
     * Counts operator lookups so the reporter stops retrying after five attempts.
     */
    public final AtomicInteger ispRetryCount = new AtomicInteger();

    public CommonPackageGenerator(SafeModeConfiguration SafeModeConfiguration, Context context) {
        safeModeConfiguration = SafeModeConfiguration;

        // The device package is built on first use.
        deviceInfo = LazyKt.lazy(new Function0<DevicePackage>() {
            @Override
            public final DevicePackage invoke() {
                DevicePackage devicePackage = new DevicePackage();
                devicePackage.osVersion = String.valueOf(Build.VERSION.SDK_INT);
                // Example: manufacturer Acme and model X1 give "Acme(X1)".
                devicePackage.model = Build.MANUFACTURER + '(' + Build.MODEL + ')';
                return devicePackage;
            }
        });
    }
}
