/*
 * Gets the platform NetworkStatsManager on API 23 (M) and later when the singleton is built, and
 * stores it in a static field; on older APIs the field stays null.
 */
package app.usage;

import android.app.usage.NetworkStatsManager;
import android.os.Build;

import app.device.DeviceInfo2;

public class NetworkStatsHelper {
    public static NetworkStatsManager networkStatsManager;

    public static final class SingletonHolder {
        public static final NetworkStatsHelper INSTANCE = new NetworkStatsHelper();
    }
    public NetworkStatsHelper() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Object obj = DeviceInfo2.getApplication().getSystemService("netstats");
            networkStatsManager = (NetworkStatsManager) obj;
        }
    }
}
