/*
 * Answers the logging SDK's runtime questions, mostly by reading flags, numbers and a JSON string
 * from the static preference stores of StartupConfigHelper, FoundationPreferenceHelper,
 * AbTestConfig and DebugPreferences, while the constant getters give fixed answers. Before most of
 * these reads the code adds a key name to that store's accessed-key set, so the access is
 * recorded. The owner LogConfigurationImpl supplies only the type token used to parse the
 * heart-beat degrade config. Parsed and cached values live in static fields of the helper classes,
 * so every instance created through getHeartBeatConfig shares them.
 */
package com.velbeno.gifshow.init.log;

import android.util.Pair;

import com.velbeno.gifshow.experiment.ABTestMemorizeHelper;

import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import abtest.AbTestConfig;
import abtest.FoundationPreferenceHelper;
import abtest.StartupConfigHelper;

import debugtools.DebugPreferences;

import heartbeat.HeartBeatDegradeConfig;

import logsdk.LogRuntimeConfig;

public class HeartBeatConfig implements LogRuntimeConfig {

    /**
     * Kept only so getHeartBeatDegradeConfig can read its heartBeatTypeToken.
     */
    public final LogConfigurationImpl owner;

    public HeartBeatConfig(LogConfigurationImpl owner) {
        this.owner = owner;
    }

    @Override
    public boolean isClientLogEnabled() {
        StartupConfigHelper.keys.add("clientProtoLogOff");
        // A stored true turns client logging off; when nothing is stored, the default false means
        // logging stays on.
        return !StartupConfigHelper.preferences.getBoolean("diable_log", false);
    }

    @Override
    public long getHeartBeatDelay() {
        FoundationPreferenceHelper.accessedKeys.add("DelayUploadHeartBeatTime");
        long delay = FoundationPreferenceHelper.preferences.getLong("delay_upload_heart_beat_time", 600L);
        // Zero or negative stored values fall back to 600: a stored 0 or -5 gives 600, while a
        // stored 300 gives 300.
        return delay > 0L ? delay : 600L;
    }

    @Override
    public boolean isRouteTraceEnabled() {
        return false;
    }

    @Override
    public boolean isDisabledForTest() {
        return false;
    }

    @Override
    public boolean isMockPbPackageException() {
        // Read from DebugPreferences without recording an accessed key, and false unless the
        // preference is set; the two other mock-exception getters below follow the same pattern.
        return DebugPreferences.getPreferences().getBoolean("key_mock_pb_package_exception", false);

    }

    @Override
    public boolean isFirstReportHeartBeatEnabled() {
        FoundationPreferenceHelper.accessedKeys.add("EnableLaunchFirstTimeReportHeartBeat");
        // Defaults to true when the preference has never been written.
        return FoundationPreferenceHelper.preferences.getBoolean("enable_launch_first_time_report_heart_beat", true);
    }

    @Override
    public boolean isTestMode() {
        return false;
    }

    @Override
    public HeartBeatDegradeConfig getHeartBeatDegradeConfig() {
        // The target type for parsing comes from the owner's heartBeatTypeToken.
        Type type = this.owner.heartBeatTypeToken.getType();
        FoundationPreferenceHelper.accessedKeys.add("HeartBeatDegradeConfig");
        String json = FoundationPreferenceHelper.preferences.getString("heart_beat_degrade_config", "");
        HeartBeatDegradeConfig config;
        if (json != null && json != "") {
            // the last parsed value is cached together with its source string
            Pair cached = FoundationPreferenceHelper.heartBeatDegradeCache;
            // Parsing is skipped when the stored string equals the cached source string, and the
            // cached object itself, not a copy, is handed to every caller.
            if (cached != null && json.equals(cached.first)) {
                config = (HeartBeatDegradeConfig) cached.second;
            } else {
                config = (HeartBeatDegradeConfig) aegon.chrome.base.i_2.fromJson(json, type);
                // The cache is a static field of FoundationPreferenceHelper, so HeartBeatConfig
                // instances share it, and it is replaced whenever the stored string changes.
                FoundationPreferenceHelper.heartBeatDegradeCache = Pair.create(json, config);
            }
        } else {
            config = null;
        }
        return config;
    }

    @Override
    public boolean isMockPbIdAddException() {
        return DebugPreferences.getPreferences().getBoolean("key_mock_pb_id_add_exception", false);

    }

    @Override
    public boolean isMockPbIdReadException() {
        return DebugPreferences.getPreferences().getBoolean("key_mock_pb_id_read_exception", false);
    }

    @Override
    public List<String> getWhiteList() {
        return null;
    }

    @Override
    public boolean isSkipEncryption() {
        return false;
    }

    @Override
    public float getPbOptAnalyticsRatio() {
        AbTestConfig.accessedKeys.add("LoggingPbOptAnalyticsRatio");
        float ratio;
        // With AbTestConfig.cacheEnabled, the first read is stored in the shared valueCache under
        // the preference key, and later calls return that value even if the preference changes;
        // for example, a first read of 0.25 keeps returning 0.25. Without caching, each call reads
        // the preference and falls back to 0.0.
        if (AbTestConfig.cacheEnabled) {
            ConcurrentHashMap cache = AbTestConfig.valueCache;
            Object cached = cache.get("logging_pb_opt_analytics_ratio");
            if (cached != null) {
                ratio = (Float) cached;
            } else {
                ratio = AbTestConfig.preferences.getFloat("logging_pb_opt_analytics_ratio", 0.0F);
                cache.put("logging_pb_opt_analytics_ratio", ratio);
            }
        } else {
            ratio = AbTestConfig.preferences.getFloat("logging_pb_opt_analytics_ratio", 0.0F);
        }
        return ratio;
    }

    @Override
    public float getInnerExceptionReportRatio() {
        AbTestConfig.accessedKeys.add("LoggingInnerExceptionReportRatio");
        float ratio;
        // Same caching rule as getPbOptAnalyticsRatio, except that the fallback when the
        // preference is absent is 0.01.
        if (AbTestConfig.cacheEnabled) {
            ConcurrentHashMap cache = AbTestConfig.valueCache;
            Object cached = cache.get("logging_inner_exception_report_ratio");
            if (cached != null) {
                ratio = (Float) cached;
            } else {
                ratio = AbTestConfig.preferences.getFloat("logging_inner_exception_report_ratio", 0.01F);
                cache.put("logging_inner_exception_report_ratio", ratio);
            }
        } else {
            ratio = AbTestConfig.preferences.getFloat("logging_inner_exception_report_ratio", 0.01F);
        }
        return ratio;
    }

    @Override
    public boolean isTestGroup() {
        ABTestMemorizeHelper helper = ABTestMemorizeHelper.INSTANCE;
        // Returns the memorized test-group value held statically by ABTestMemorizeHelper.
        return ABTestMemorizeHelper.memorizedTestGroup.getValue();
    }

    @Override
    public int getBatchLimit() {
        return 0;
    }

    @Override
    public List<String> getExtraTags() {
        return null;
    }
}
