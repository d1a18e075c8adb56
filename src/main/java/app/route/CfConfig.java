/*
 * Supplies six lazily computed configuration values through one Function0 type, and kind picks the
 * branch in invoke(). Several branches catch parse or lookup failures and return a default
 * instead, so a bad stored value degrades quietly.
 */
package app.route;

import android.text.TextUtils;

import com.google.common.collect.HashBasedTable;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.dalrario.oversea.platform.kswitch.SwitchManager;
import com.velbeno.gifshow.Gsons;
import com.velbeno.gifshow.experiment.ABTestMemorizeHelper;
import com.velbeno.utility.AppContextHolder;

import abtest.AbTestConfig;
import abtest.FoundationPreferenceHelper;

import kotlin.collections.CollectionsKt;
import app.device.DeviceInfo2;
import app.flags.FeatureFlags;
import kotlin.jvm.functions.Function0;
import app.logging2.LogManager2;
import app.switches.SwitchConfig;
import app.switches2.ConfigHolder;
import kotlin.text.StringsKt;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

import schedule.TtiScheduleStrategyConfig;

public final class CfConfig implements Function0 {
    public static final CfConfig TABLE_FACTORY = new CfConfig(0);
    public static final CfConfig TTI_SCHEDULE_CONFIG = new CfConfig(1);
    public static final CfConfig SUB_PROCESS_WHITELIST = new CfConfig(2);
    public static final CfConfig ADJUST_STARTUP_FILE = new CfConfig(3);
    public static final CfConfig REVERT_TTI_JSON = new CfConfig(4);
    public static final CfConfig XTR_COVER_MONITOR = new CfConfig(5);
    /**
     * Set at construction; selects the branch that invoke() takes.
     */
    public final int kind;

    public CfConfig(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        boolean z = false;
        switch (i) {
            case 0:
                UriRouteRegistry uriRouteRegistry = UriRouteRegistry.INSTANCE;
                // Each call builds a new, empty table, so nothing is shared between calls.
                return HashBasedTable.create();
            case 1:
                TtiScheduleStrategyConfig config;
                try {
                    // Every read records the key in accessedKeys, whether or not the cache
                    // answers.
                    AbTestConfig.accessedKeys.add("TTISchedulerConfigStr");
                    String s;
                    if (AbTestConfig.cacheEnabled) {
                        ConcurrentHashMap cache = AbTestConfig.cache;
                        Object o = cache.get("TTISchedulerConfigStr");
                        if (o != null) {
                            s = (String) o;
                        } else {
                            // On a cache miss the stored string is cached even when it is empty,
                            // so later reads skip preferences while that entry stays.
                            s = AbTestConfig.preferences.getString("TTISchedulerConfigStr", "");
                            cache.put("TTISchedulerConfigStr", s);
                        }
                    } else {
                        s = AbTestConfig.preferences.getString("TTISchedulerConfigStr", "");
                    }
                    // An empty string yields a default config; malformed JSON throws and is
                    // handled below with the same default.
                    config = TextUtils.isEmpty(s) ? new TtiScheduleStrategyConfig() : Gsons.gson.fromJson(s, TtiScheduleStrategyConfig.class);
                } catch (Exception e) {
                    LogManager2.INSTANCE.error("TTIScheduleStrategyConfig",
                            "parse TTIScheduleStrategyConfig error " + e.getMessage());
                    // The failure is logged and replaced with a default config, so the caller
                    // never sees the exception.
                    config = new TtiScheduleStrategyConfig();
                }
                return config;
            case 2:
                ABTestMemorizeHelper aBTestMemorizeHelper = ABTestMemorizeHelper.INSTANCE;
                FoundationPreferenceHelper.accessedKeys.add("SubProcessAppUsageWhiteList");
                String whiteList = FoundationPreferenceHelper.preferences.getString("sub_process_app_usage_white_list",
                        "tellefen0,tellefen1,tellefen2,tellefen3,tellefen4,tellefen5");
                // Splits on commas with no limit and keeps empty entries: "a,,b" gives ["a", "",
                // "b"], while an empty stored string gives an empty list.
                return (whiteList == null || whiteList.length() == 0) ? CollectionsKt.emptyList()
                        : StringsKt.split(whiteList, new String[]{","}, false, 0);
            case 3:
                ConfigHolder configHolder = ConfigHolder.INSTANCE;
                try {
                    // The marker file is checked only when debug is enabled, and any Throwable
                    // while checking leaves the result false.
                    if (DeviceInfo2.debugEnabled) {
                        z = new File(AppContextHolder.appContext.getCacheDir().getPath(),
                                "abtest_adjust_startup_4_yoda.txt").exists();
                    }
                } catch (Throwable unused) {
                }
                return Boolean.valueOf(z);
            case 4:
                FeatureFlags featureFlags = FeatureFlags.INSTANCE;
                JsonObject jsonConfig;
                try {
                    FoundationPreferenceHelper.accessedKeys.add("RevertApiConfigTtiJson2");
                    String string = FoundationPreferenceHelper.preferences.getString("revert_api_config_tti_json2", "");
                    // A non-object JSON value makes getAsJsonObject throw, which is caught like a
                    // parse error and gives an empty object.
                    jsonConfig = TextUtils.isEmpty(string) ? new JsonObject() : JsonParser.parseString(string).getAsJsonObject();
                } catch (Exception e) {
                    e.printStackTrace();
                    jsonConfig = new JsonObject();
                }
                return jsonConfig;
            default:
                SwitchConfig switchConfig = SwitchConfig.INSTANCE;
                // Kind 5 and any unlisted kind read the cover-monitor switch, with false as the
                // default.
                return SwitchManager.instance.getBoolean("enableXtrCoverMonitor", false);
        }
    }
}
