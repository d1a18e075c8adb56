package up;

import android.os.Build;

import app.device.DeviceInfo2;

/**
 * Which ABI the app's native code runs as.
 */
public final class AbiUtils {
    private AbiUtils() {
    }

    /** Whether the app runs as a 64-bit ARM process: its native library folder is the arm64 one. */
    public static boolean isArm64() {
        String libDir = DeviceInfo2.getApplication().getApplicationInfo().nativeLibraryDir;
        if (libDir != null) {
            return libDir.contains("arm64");
        }
        return Build.SUPPORTED_64_BIT_ABIS.length > 0;
    }
}
