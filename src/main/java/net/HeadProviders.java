package net;

import com.google.common.base.Supplier;

import java.util.HashMap;
import java.util.Map;

import app.device.DeviceInfo2;

/**
 * Header sources for the web and SDK modules' requests.
 */
public final class HeadProviders {
    /** The app's own values: version, device id and system. */
    public static final Supplier<Map<String, String>> defaultProvider = () -> {
        Map<String, String> headers = new HashMap<>();
        headers.put("appver", DeviceInfo2.appVersion);
        headers.put("did", DeviceInfo2.deviceId);
        headers.put("sys", DeviceInfo2.osVersion);
        return headers;
    };

    private HeadProviders() {
    }
}
