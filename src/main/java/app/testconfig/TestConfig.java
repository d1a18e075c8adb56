/*
 * Keeps test-server settings in a lazily opened "TEST_CONFIG" SharedPreferences, plus a resolver
 * that swaps normal hosts for test ones. The resolver acts only when the debug tools plugin
 * enables IDC replacement. It then picks a host by type, either from those preferences or a fixed
 * staging host, and returns null for no replacement.
 */
package app.testconfig;

import aegon.chrome.base.ConcatHelper;
import aegon.chrome.base.MapBuilder;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.velbeno.bugly.CrashReporter;
import com.velbeno.gifshow.api.debug.UiDebugToolsPlugin;
import com.velbeno.utility.plugin.PluginManager;

import hosts.HostType;

import net.fendarel.RouterHost;

import resolver.HostResolver;

public class TestConfig {

    /**
     * Volatile so that the double-checked read in getPrefs sees a fully published instance.
     */
    public static volatile SharedPreferences prefs;
    public static final Object prefsLock = new Object();

    public static final HostResolver idcResolver = new HostResolver() {
        @Override
        public boolean isForceHttps() {
            return PluginManager.get(UiDebugToolsPlugin.class).isForceHttpsUseTestApi();
        }

        public final RouterHost createHost(String host) {
            // A null or empty setting becomes null, so no replacement host is used.
            if (TextUtils.isEmpty(host)) {
                return null;
            }
            return new RouterHost(host, false);
        }

        @Override
        public RouterHost resolveHost(HostType type) {
            if (!PluginManager.get(UiDebugToolsPlugin.class).enableReplaceIdc()) {
                return null;
            }
            // API, live, HTTPS and merchant web share test_idc, upload types use their own list,
            // and log types go to the fixed staging host.
            switch (type) {
                case API:
                case API_HTTPS:
                case LIVE:
                case LIVE_HTTPS:
                case HTTPS:
                case MERCHANT_WEB:
                    return createHost(getTestIdc());
                case UPLOAD:
                case UPLOAD_HTTPS:
                    return createHost(getPrefs().getString("upload_test_idc_list", ""));
                case ULOG:
                case ULOG_HTTPS:
                    return createHost("ulog.staging.example");
                default:
                    return null;
            }
        }
    };

    public static String getTestIdc() {
        return getPrefs().getString("test_idc", "");
    }

    public static int getMockDeviceScore() {
        // Unset or unparsable values give -1, so "abc" gives -1 and "85" gives 85.
        String value = getPrefs().getString("key_mock_device_score", "-1");
        int score = -1;
        try {
            score = Integer.parseInt(value);
        } catch (Exception e) {
            // keep the default score on a malformed value
        }
        return score;
    }

    public static String getLaneIdJson() {
        String laneId = getPrefs().getString("key_api_server_test_lane_id", "");
        if (!TextUtils.isEmpty(laneId)) {
            // A lane id of a1 yields {"laneId":"a1"}.
            return ConcatHelper.concat("{\"laneId\":\"", laneId, "\"}");
        }
        return "";
    }

    public static SharedPreferences getPrefs() {
        // If opening throws, the error is logged, null is returned and the next call tries again.
        if (prefs == null) {
            synchronized (prefsLock) {
                if (prefs == null) {
                    try {
                        prefs = MapBuilder.getPreferences("TEST_CONFIG");
                    } catch (Throwable e) {
                        CrashReporter.logException(e);
                    }
                }
            }
        }
        return prefs;
    }

}
