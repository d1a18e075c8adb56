package com.velbeno.gifshow.debug;

import android.content.SharedPreferences;
import android.text.TextUtils;

import app.testconfig.TestConfig;

import com.velbeno.gifshow.api.debug.UiDebugToolsPlugin;

/**
 * The debug tools' host switches, read from the test config store ("TEST_CONFIG"): the test
 * servers replace the IDC hosts once a test IDC ("test_idc") is set there, and are reached over
 * HTTPS when "key_force_https_test_api" is on.
 */
public class UiDebugToolsPluginImpl implements UiDebugToolsPlugin {

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public boolean enableReplaceIdc() {
        return !TextUtils.isEmpty(TestConfig.getTestIdc());
    }

    @Override
    public boolean isForceHttpsUseTestApi() {
        SharedPreferences prefs = TestConfig.getPrefs();
        return prefs != null && prefs.getBoolean("key_force_https_test_api", false);
    }
}
