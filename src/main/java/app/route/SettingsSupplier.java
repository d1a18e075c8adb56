/*
 * Implements Function0 with one invoke that branches on the kind fixed at construction, exposed
 * through four shared constants. Kind 0 creates an empty HashBasedTable, 1 returns the preferences
 * named apm_safemode_checker, 2 parses a stored JSON object from FoundationPreferenceHelper, and
 * any other kind reports whether the obiwan environment config enables real-time logging. Apart
 * from kind the class keeps no state, so each call rereads its source.
 */
package app.route;

import aegon.chrome.base.i_2;

import android.content.SharedPreferences;
import android.text.TextUtils;

import env.AppEnvInfo;
import app.flags.FeatureFlags;
import kotlin.jvm.functions.Function0;
import app.logging2.DownloadLogger;
import app.maintenance.SafeModeChecker;

import abtest.FoundationPreferenceHelper;

import com.google.common.collect.HashBasedTable;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kwai.logger.upload.retrieve.azeroth.RetrieveConfig;
import com.velbeno.gifshow.Gsons;
import com.velbeno.gifshow.init.tasks.ObiwanLogInitTask;

public final class SettingsSupplier implements Function0 {
    public static final SettingsSupplier TABLE_FACTORY = new SettingsSupplier(0);
    public static final SettingsSupplier APM_PREFS = new SettingsSupplier(1);
    public static final SettingsSupplier REVERT_API_CONFIG = new SettingsSupplier(2);
    public static final SettingsSupplier OBIWAN_LOG_ENABLED = new SettingsSupplier(3);
    /**
     * Every value other than 0 to 2 takes the default branch and returns a Boolean.
     */
    public final int kind;

    public SettingsSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                UriRouteRegistry uriRouteRegistry = UriRouteRegistry.INSTANCE;
                return HashBasedTable.create();
            case 1:
                SafeModeChecker safeModeChecker = SafeModeChecker.INSTANCE;
                return (SharedPreferences) i_2.preferences("apm_safemode_checker");
            case 2:
                FeatureFlags featureFlags = FeatureFlags.INSTANCE;
                JsonObject jsonConfig;
                try {
                    // The key is recorded as accessed before the read, even if parsing later
                    // fails.
                    FoundationPreferenceHelper.accessedKeys.add("RevertApiConfigTtiStartupJson2");
                    String string = FoundationPreferenceHelper.preferences.getString("revert_api_config_tti_startup_json2", "");
                    // An absent value gives an empty object; JSON that is not an object, such as
                    // [1], makes getAsJsonObject throw and lands in the catch.
                    jsonConfig = TextUtils.isEmpty(string) ? new JsonObject() : JsonParser.parseString(string).getAsJsonObject();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Callers therefore always get a JsonObject, never null.
                    jsonConfig = new JsonObject();
                }
                return jsonConfig;
            default:
                ObiwanLogInitTask obiwanLogInitTask = ObiwanLogInitTask.INSTANCE;
                String obiwanConfig = AppEnvInfo.instance.getConfig("obiwan");
                boolean z = false;
                if (obiwanConfig.length() != 0) {
                    // Any Throwable raised while parsing is swallowed, which leaves the result
                    // false.
                    try {
                        RetrieveConfig retrieveConfig = (RetrieveConfig) androidx.navigation.fragment.b_2.boxedType(RetrieveConfig.class).cast(Gsons.gson.fromJson(obiwanConfig, RetrieveConfig.class));
                        // supportRealTimeLog is read only when the parsed config has an action;
                        // otherwise the result stays false.
                        if ((retrieveConfig != null ? retrieveConfig.action : null) != null) {
                            DownloadLogger downloadLogger = DownloadLogger.INSTANCE;
                            downloadLogger.info("KwaiRealTimeLogger", "enableRealTimeLog");
                            z = retrieveConfig.action.supportRealTimeLog;
                        }
                    } catch (Throwable unused) {
                    }
                }
                return Boolean.valueOf(z);
        }
    }
}
