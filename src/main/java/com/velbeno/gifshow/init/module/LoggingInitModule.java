/*
 * Does logging-related work across the lifecycle. When DeviceInfo2.debugEnabled is set, going to
 * the background saves the feedListRequestTimes value to preferences and posts the session-id
 * reset task to the log handler. Async init clears the debug upload settings once, and destroying
 * an activity flushes the log manager.
 */
package com.velbeno.gifshow.init.module;

import android.app.Activity;
import android.text.TextUtils;

import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.gifshow.log.LogHandler;
import com.velbeno.gifshow.log.FeedListRequestStats;

import app.device.DeviceInfo2;

import app.launch2.BaseInitModule;

import abtest.DefaultPreferenceHelper;

import app.testconfig.TestConfig;

import app.bellelor.ListenerRegistrationTask;

public class LoggingInitModule extends BaseInitModule {

    @Override
    public void onBackground() {
        if (DeviceInfo2.debugEnabled) {
            long timeDiff = FeedListRequestStats.feedListRequestTimes.get();
            // apply queues the write without blocking the background callback.
            DefaultPreferenceHelper.preferences.edit().putLong("feed_list_request_times", timeDiff).apply();

            LogHandler.getLogManagerHandler().post(ListenerRegistrationTask.RESET_SESSION_ID);
        }
    }

    @Override
    public void onAsyncInit() {
        // key_rest_debug_server records that the clearing has run. Only an async init that finds
        // it absent or false clears upload_test_idc_list.
        if (!TestConfig.getPrefs().getBoolean("key_rest_debug_server", false)) {
            TestConfig.getPrefs().edit().putBoolean("key_rest_debug_server", true).apply();
            if (!TextUtils.isEmpty("")) {
                TestConfig.getPrefs().edit().putString("test_idc", "").apply();
            }
            TestConfig.getPrefs().edit().putString("upload_test_idc_list", "").apply();
        }
    }

    @Override
    public void onForeground() {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        LogManagerHolder.logManager.flush();
    }
}
