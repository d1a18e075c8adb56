/*
 * Builds per-key performance reporting flags from a config center value, or from model defaults
 * when that value is absent. The constructor first turns the options section into named ApmMetric
 * entries. It then walks the config section, or slowConfig when the slow switch is on, shaped as
 * perfType → {configKey → option name}. For each pair it writes the named metric's value into the
 * ApmPerfConfig for configKey, in the field that matches the perf type. getPerfFlag reads those
 * entries with an "all" fallback, and getEventOption reports which option name a perf type used.
 */
package com.velbeno.gifshow.minigame.tellefen.core.data;

import android.text.TextUtils;

import apm.ApmMetric;
import apm.ApmPerfConfig;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.ztminigame.utils.FrogUtils;

import config.ConfigCenter;
import app.lang.ConfigValue;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import drm.ErrorLogger;

import perf.PerfSwitch;

public class PerfReportConfig {
    /**
     * Keyed by config key; the "all" entry is put before parsing, so it is what getPerfFlag falls
     * back to, and a config key named "all" also changes it.
     */
    private final Map<String, ApmPerfConfig> mConfigMap = new ConcurrentHashMap<>();
    private final int perfReportFrequency;

    /**
     * Maps each perf type to its option name; when one perf type lists several config keys, the
     * last one visited wins.
     */
    private final Map<String, String> mConfigOptionForDigMap = new ConcurrentHashMap<>();

    public int getFrequency() {
        return perfReportFrequency;
    }

    /**
     * Each entry becomes an ApmMetric through a JSON round trip; empty keys and non-object values
     * are skipped, and a null options object throws inside the try, which gives an empty map.
     */
    private static Map<String, ApmMetric> getOptionsMap(JsonObject options) {
        Map<String, ApmMetric> optionsMap = new HashMap<>();
        try {
            for (String key : options.keySet()) {
                if (TextUtils.isEmpty(key)) {
                    continue;
                }
                JsonElement subElement = options.get(key);
                if (subElement == null || !subElement.isJsonObject()) {
                    continue;
                }
                JsonObject subOptions = subElement.getAsJsonObject();
                optionsMap.put(key, FrogUtils.fromJson(FrogUtils.toJson(subOptions), ApmMetric.class));
            }
        } catch (Exception e) {
            ErrorLogger.logException(e, new StringBuilder("getOptionsMap:"), "PerfReportConfig");
        }

        ZtGameLog.d("PerfReportConfig", "options:" + optionsMap.size());
        return optionsMap;
    }
    /**
     * Settings come from "prirobexGamePerfReportConfig", or from model defaults when that value is
     * absent.
     */
    public PerfReportConfig() {
        FrogPerfReportConfig defaultConfig = new FrogPerfReportConfig();
        ConfigValue configValue = ConfigCenter.Holder.INSTANCE.getConfigValue("prirobexGamePerfReportConfig");
        FrogPerfReportConfig perfReportconfig = (configValue != null
                ? configValue.getValue(FrogPerfReportConfig.class, defaultConfig)
                : defaultConfig);
        perfReportFrequency = perfReportconfig.maxReportCnt;
        Map<String, ApmMetric> optionsMap = getOptionsMap(perfReportconfig.options);
        mConfigMap.put("all", new ApmPerfConfig());
        JsonObject config = perfReportconfig.config;
        // slowConfig replaces config only when the switch is on and slowConfig is present;
        // otherwise config is used, even when it is null.
        if (PerfSwitch.isSlowConfigEnabled()&&perfReportconfig.slowConfig!=null){
            config = perfReportconfig.slowConfig;
        }
        // With no config section, the map holds only the default "all" entry.
        if (config == null){
            return;
        }
        // A first-level value that isn't an object, or a second-level value that isn't a string,
        // throws and ends the whole walk; entries applied before it are kept.
        try {
            for (String key : config.keySet()) {
                if (TextUtils.isEmpty(key)) {
                    continue;
                }
                JsonObject item = config.getAsJsonObject(key);
                if (item == null) {
                    continue;
                }
                for (String keyItem : item.keySet()) {
                    if (TextUtils.isEmpty(keyItem)) {
                        continue;
                    }
                    String optionKey = item.get(keyItem).getAsString();
                    if (TextUtils.isEmpty(optionKey)) {
                        continue;
                    }
                    // For example, config {"fps":{"lobby":"high"}} sets mConfigMap["lobby"].fps to
                    // the value of options["high"] and records "fps" → "high"; an option name
                    // missing from options uses a fresh ApmMetric's value.
                    updateConfigMap(optionsMap.get(optionKey), keyItem, key);
                    mConfigOptionForDigMap.put(key, optionKey);
                }
            }
        } catch (Exception e) {
            ErrorLogger.logException(e, new StringBuilder("config:"), "PerfReportConfig");
        }

        ZtGameLog.d("PerfReportConfig", "PerfReportConfig:" + FrogUtils.toJson(mConfigMap));
    }

    /**
     * Returns an empty string for an empty key, but null for a perf type that was never
     * configured.
     */
    public String getEventOption(String key) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        return mConfigOptionForDigMap.get(key);
    }

    public ApmPerfConfig getPerfFlag(String key) {
        ApmPerfConfig config = mConfigMap.get(key);
        if (config == null) {
            config = mConfigMap.get("all");
        }
        if (config == null) {
            config = new ApmPerfConfig();
            mConfigMap.put("all", config);
        }
        return config;
    }

    /**
     * The entry for configKey is created even when perfType matches no case, so an unknown perf
     * type still gives that key a default config instead of the "all" fallback; the perf type
     * "error" writes jsError.
     */
    private void updateConfigMap(ApmMetric apmMetric, String configKey, String perfType) {
        if (apmMetric == null) {
            apmMetric = new ApmMetric();
        }
        ApmPerfConfig config = mConfigMap.get(configKey);
        if (config == null) {
            config = new ApmPerfConfig();
            mConfigMap.put(configKey, config);
        }
        if (TextUtils.isEmpty(perfType)) {
            return;
        }
        switch (perfType) {
            case "fps":
                config.fps = apmMetric.getValue();
                break;
            case "cpu":
                config.cpu = apmMetric.getValue();
                break;
            case "mem":
                config.mem = apmMetric.getValue();
                break;
            case "jank":
                config.jank = apmMetric.getValue();
                break;
            case "error":
                config.jsError = apmMetric.getValue();
                break;
        }
    }

}
