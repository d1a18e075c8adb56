/*
 * Runs the start runnable twice. With the debug flag off, the plugin registry's delegate stays
 * null. With debug on and the low-device test override set, the delegate becomes n.f.
 */
package com.velbeno.gifshow.webview.yoda;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.facebook.appevents.n;

import app.device.DeviceInfo2;
import app.testconfig.TestConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import plugin.PluginRegistry;

@RunWith(RobolectricTestRunner.class)
public class YodaStartRunnableTest {

    @Test
    public void startRunsOnlyWithDebugEnabled() {
        PluginRegistry registry = PluginRegistry.SingletonHolder.instance;
        DeviceInfo2.debugEnabled = false;
        YodaStartRunnable.INSTANCE.run();
        assertNull(registry.delegate);

        // A slow device (the test override) takes the config-gated branch.
        TestConfig.prefs = RuntimeEnvironment.getApplication().getSharedPreferences("TEST_CONFIG", 0);
        // commit writes synchronously, so the override is in place before the runnable reads it.
        TestConfig.prefs.edit().putBoolean("key_use_low_device", true).commit();
        DeviceInfo2.debugEnabled = true;
        try {
            YodaStartRunnable.INSTANCE.run();
        } finally {
            // Restored in finally, so a failing run cannot leave the static debug flag on for
            // later tests in the same process.
            DeviceInfo2.debugEnabled = false;
        }
        assertSame(n.f, registry.delegate);
    }
}
