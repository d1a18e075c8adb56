package perf;

import app.util7.SlowDeviceKt;

/**
 * Which game perf report config applies: the slow one on a slow device.
 */
public final class PerfSwitch {

    private PerfSwitch() {
    }

    public static boolean isSlowConfigEnabled() {
        return SlowDeviceKt.isSlowDevice();
    }
}
