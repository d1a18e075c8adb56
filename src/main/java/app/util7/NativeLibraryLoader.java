/*
 * Loads a native library through ReLinkerHelper with the application and DeviceInfo2.maxCacheSize
 * as a string. loadLibraryAsync makes the same call with identical arguments.
 */
package app.util7;

import com.getkeepsafe.relinker.ReLinker;

import app.device.DeviceInfo2;

import com.velbeno.utility.ReLinkerHelper;

public final class NativeLibraryLoader {
    public static void loadLibrary(String str, ReLinker.LoadListener loadListener) {
        ReLinkerHelper.loadLibrary(str, DeviceInfo2.getApplication(), String.valueOf(DeviceInfo2.maxCacheSize), false, loadListener);
    }

    public static void loadLibraryAsync(String str, ReLinker.LoadListener loadListener) {
        ReLinkerHelper.loadLibrary(str, DeviceInfo2.getApplication(), String.valueOf(DeviceInfo2.maxCacheSize), false, loadListener);
    }
}
