// Stand-in for the maker's APM library's session info (com.kwai.performance.monitor.base, not served here): the values each upload describes its process with.
package app.session;

import app.devinfo.RequestHostInfo;
import app.startup3.SafeMode;

/**
 * The log session, the device and whether this start runs in safe mode.
 */
public final class SessionPageInfo {
    private SessionPageInfo() {
    }

    public static String getSid() {
        return base.SessionPageInfo.getSessionId();
    }

    public static String getDid() {
        return RequestHostInfo.DeviceIdProvider.getDeviceId();
    }

    public static boolean isSafeMode() {
        return SafeMode.safeModeCheck.get();
    }
}
