/*
 * Starts KwaiYoda when run, but only when debugEnabled is set and, on slow devices, only if the
 * flag in ConfigHolder allows it.
 */
package com.velbeno.gifshow.webview.yoda;

import com.facebook.appevents.n;
import app.util7.SlowDeviceKt;
import app.switches2.ConfigHolder;
import app.device.DeviceInfo2;
import app.runtime.IpcLogSink;
import plugin.PluginRegistry;

import java.util.Objects;

public final class YodaStartRunnable implements Runnable {
    public static final YodaStartRunnable INSTANCE = new YodaStartRunnable();

    @Override
    public final void run() {
        if (!DeviceInfo2.debugEnabled) {
            return;
        }

        // The plugin entry and the registry delegate are set before the slow-device check, so both
        // happen even when start-up is then skipped.
        IpcLogSink.putConfig("plugin", "installed_0");
        PluginRegistry registry = PluginRegistry.SingletonHolder.instance;

        Objects.requireNonNull(YodaInitTask.INSTANCE);
        registry.delegate = n.f;
        if (SlowDeviceKt.isSlowDevice()) {
            ConfigHolder holder = ConfigHolder.INSTANCE;
            // Unboxes the stored Boolean; a false value on a slow device returns without starting.
            if (!((Boolean) ConfigHolder.config.getValue()).booleanValue()) {
                return;
            }
        }

        KwaiYoda.startInit();
    }
}
