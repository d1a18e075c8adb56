package utils;

import com.velbeno.gifshow.log.LogManagerHolder;

/**
 * Logs the permission requests and their results, each by its numeric code and the place that
 * asked.
 */
public final class StringListArrayFactory {

    private StringListArrayFactory() {
    }

    public static void logPermissionRequest(int code, String source) {
        LogManagerHolder.logManager.logCustomEvent("permission_request", code + ":" + source, 1);
    }

    public static void logPermissionResult(int code, String source, String permission, boolean granted) {
        LogManagerHolder.logManager.logCustomEvent("permission_result", code + ":" + source + ":" + permission + ":" + granted, 1);
    }
}
