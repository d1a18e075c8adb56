/*
 * Groups the foundation-level settings kept in the FoundationPreferenceHelper file. Scalar setters
 * hand the file, key and value to a small writer helper. Object setters serialize the value to
 * JSON and put the string. Most of them also record string and object together in a volatile Pair
 * field before calling apply. The two object getters return the memoized object while the stored
 * string matches the one in their Pair; otherwise they parse and replace the Pair.
 */
package abtest;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;
import android.util.Pair;

import aegon.chrome.base.i_2;
import aegon.chrome.base.o_2;
import androidx.appcompat.widget.e_2;
import anr.AnrEventConfig;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velbeno.gifshow.webview.yoda.LongPreferenceWriter;
import heartbeat.HeartBeatDegradeConfig;
import monitor.NetworkMonitorStatisticsConfig;
import monitor.TopIpcCostOptConfig;
import obiwan.ObiwanTaskFilterConfig;
import prefs.PrefsWriter;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class FoundationPreferenceHelper {

    public static final SharedPreferences preferences = (SharedPreferences) i_2.preferences("FoundationPreferenceHelper");
    /**
     * Getter names are added here, not the file keys. For example, DeviceModel is logged while
     * device_model is read.
     */
    public static final Set<String> keys = o_2.newConcurrentSet();
    /** The same key set under the name most callers read. */
    public static final Set<String> accessedKeys = keys;

    static {
        new ConcurrentHashMap<>();
    }

    /**
     * Each Pair holds a JSON string and the object it came from, or is parsed into. It is null
     * until set, and is reset to null by its setter on a null value or empty JSON.
     */
    public static volatile Pair<String, NetworkMonitorStatisticsConfig> networkMonitorCache;
    public static volatile Pair<String, ObiwanTaskFilterConfig> obiwanTaskFilterCache;
    public static volatile Pair<String, HeartBeatDegradeConfig> heartBeatDegradeCache;
    public static volatile Pair<String, JsonArray> krnFollowCache;
    /**
     * Filled only by getSafeModeCheckTimeout; no setter here writes it.
     */
    public static volatile Pair<String, JsonObject> safeModeCache;
    /**
     * Holds a ConcurrentHashMap copy of the map passed to the setter, so later changes to the
     * caller's map do not reach it.
     */
    public static volatile Pair<String, Map<String, Float>> clientLogSamplingCache;

    public static String getDeviceModel() {
        keys.add("DeviceModel");
        // Returns empty text when device_model was never written.
        return preferences.getString("device_model", "");
    }

    public static void setLaunchFromPushFilterMode(int value) {
        // Int, long and String values go through e_2, LongPreferenceWriter and o_2, and booleans
        // through PrefsWriter.d, each given the file, key and value.
        e_2.putInt(preferences, "apm_launch_from_push_filter_mode", value);
    }

    public static void setDelayUploadHeartBeatTime(long value) {
        LongPreferenceWriter.putLong(preferences, "delay_upload_heart_beat_time", value);
    }

    public static void setEnableAddWebViewAssetPath(boolean value) {
        PrefsWriter.d(preferences, "enable_add_web_view_asset_path", value);
    }

    public static void setEnableCancelLastDfmSession(boolean value) {
        PrefsWriter.d(preferences, "enable_cancel_last_dfm_session", value);
    }

    public static void setEnableLaunchFirstTimeReportHeartBeat(boolean value) {
        PrefsWriter.d(preferences, "enable_launch_first_time_report_heart_beat", value);
    }

    public static void setEnableUiModeHook(boolean value) {
        PrefsWriter.d(preferences, "enable_ui_mode_hook", value);
    }

    public static void setEnsureRouterSandboxSecurity(boolean value) {
        PrefsWriter.d(preferences, "ensure_router_sandbox_security", value);
    }

    public static void setEnvTagsMaxTimesPerDay(int value) {
        e_2.putInt(preferences, "env_tags_max_times_per_day", value);
    }

    public static void setKeyEnableBellelorFrequency(long value) {
        LongPreferenceWriter.putLong(preferences, "key_enable_bellelor_frequency", value);
    }

    public static void setServiceAsyncScheduleConfig(String value) {
        o_2.putString(preferences, "service_async_schedule_config", value);
    }

    public static void setSubProcessAppUsageWhiteList(String value) {
        o_2.putString(preferences, "sub_process_app_usage_white_list", value);
    }

    public static void setAnrEventConfig(AnrEventConfig value) {
        Editor editor = preferences.edit();
        String json = i_2.toJson(value);
        // The string is put whether or not value is null, so a null config still replaces, or with
        // a null string removes, the previous entry.
        editor.putString("anr_event_config", json);
        if (value != null && !TextUtils.isEmpty(json)) {
            Pair.create(json, value);
        }
        editor.apply();
    }

    public static void setClientLogSamplingRatioConfig(Map<String, Float> value) {
        Editor editor = preferences.edit();
        String json = i_2.toJson(value);
        editor.putString("client_log_sampling_ratio_config", json);
        if (value != null && !TextUtils.isEmpty(json)) {
            // If value has a null key or value, the copy throws. The string has been put by then
            // but apply has not run, so that edit is never saved.
            clientLogSamplingCache = Pair.create(json, new ConcurrentHashMap<>(value));
        } else {
            clientLogSamplingCache = null;
        }
        // apply follows the cache update, so in-process readers of clientLogSamplingCache see the
        // new map before the file write finishes.
        editor.apply();
    }

    public static void setHeartBeatDegradeConfig(HeartBeatDegradeConfig value) {
        Editor editor = preferences.edit();
        String json = i_2.toJson(value);
        editor.putString("heart_beat_degrade_config", json);
        if (value != null && !TextUtils.isEmpty(json)) {
            // The caller's own object is cached, not a copy, so later changes to it show through
            // heartBeatDegradeCache.
            heartBeatDegradeCache = Pair.create(json, value);
        } else {
            heartBeatDegradeCache = null;
        }
        editor.apply();
    }

    public static void setKrnFollowParamsBlacklist(JsonArray value) {
        Editor editor = preferences.edit();
        String json = i_2.toJson(value);
        editor.putString("krn_follow_params_blacklist", json);
        if (value != null && !TextUtils.isEmpty(json)) {
            // The same JsonArray instance is cached that getKrnFollowParamsBlacklist will return
            // on a matching string, so callers share one mutable array.
            krnFollowCache = Pair.create(json, value);
        } else {
            krnFollowCache = null;
        }
        editor.apply();
    }

    public static void setNetworkMonitorStatisticsConfig(NetworkMonitorStatisticsConfig value) {
        Editor editor = preferences.edit();
        String json = i_2.toJson(value);
        editor.putString("network_monitor_statistics_config", json);
        if (value != null && !TextUtils.isEmpty(json)) {
            networkMonitorCache = Pair.create(json, value);
        } else {
            networkMonitorCache = null;
        }
        editor.apply();
    }

    public static void setObiwanTaskFilterConfig(ObiwanTaskFilterConfig value) {
        Editor editor = preferences.edit();
        String json = i_2.toJson(value);
        editor.putString("obiwan_task_filter_config", json);
        // When the pair is cleared, no other code here repopulates it, since this file has no
        // getter for this config.
        if (value != null && !TextUtils.isEmpty(json)) {
            obiwanTaskFilterCache = Pair.create(json, value);
        } else {
            obiwanTaskFilterCache = null;
        }
        editor.apply();
    }

    public static void setTopIpcCostOptConfig(TopIpcCostOptConfig value) {
        Editor editor = preferences.edit();
        String json = i_2.toJson(value);
        editor.putString("top_ipc_cost_opt_config", json);
        if (value != null && !TextUtils.isEmpty(json)) {
            Pair.create(json, value);
        }
        editor.apply();
    }

    public static JsonArray getKrnFollowParamsBlacklist(Type type) {
        keys.add("KrnFollowParamsBlacklist");
        JsonArray result;
        // The default is the text null, so an absent key goes to the parser rather than returning
        // early.
        String json = preferences.getString("krn_follow_params_blacklist", "null");
        if (json == null || json == "") {
            return null;
        } else {
            Pair<String, JsonArray> cache = krnFollowCache;
            // Hits when the stored text equals the text last parsed or last written by the setter.
            // Right after the setter stores an array, the next call returns that same instance,
            // provided the file gives back the same string.
            if (cache != null && json.equals(cache.first)) {
                return cache.second;
            }
            result = (JsonArray) i_2.fromJson(json, type);
            // The pair is replaced even when parsing returns null, so the same text is not parsed
            // again.
            krnFollowCache = Pair.create(json, result);
        }
        return result;
    }

    public static JsonObject getSafeModeCheckTimeout(Type type) {
        keys.add("SafeModeCheckTimeout");
        JsonObject result;
        // Uses an empty default, unlike the text null used for krn_follow_params_blacklist.
        String json = preferences.getString("safe_mode_check_timeout", "");
        if (json == null || json == "") {
            return null;
        } else {
            Pair<String, JsonObject> cache = safeModeCache;
            if (cache != null && json.equals(cache.first)) {
                return cache.second;
            }
            result = (JsonObject) i_2.fromJson(json, type);
            // After the first parse of a given string, every later call returns the same
            // JsonObject instance until the string changes.
            safeModeCache = Pair.create(json, result);
        }
        return result;
    }

}
