/*
 * Handles a switch change that carries a map of batch event rates. It stores the map on the
 * SessionSwitchManager, or the default sample-rate map when the value is null. It then reads a
 * cached boolean switch and, when that switch is true, asks the manager to notify all matching
 * sessions. Any exception during the cache step only produces a debug log, and by then the map has
 * already been stored.
 */
package webview.session;

import com.kwai.middleware.azeroth.kwitch.IKwaiSwitchValueChangeListener;
import com.kwai.yoda.session.SessionSwitchManager;

import java.util.Map;

import env.AppEnvInfo;
import store.CacheStore;
import storeimpl.CacheStoreImpl;

public final class LogReportListener implements IKwaiSwitchValueChangeListener {
    public final SessionSwitchManager manager;



    @Override
    public void onChanged(String key, Object value) {
        Map map = (Map) value;
        String message = "logReport onChanged, key:" + key + ", value:" + map;
        com.facebook.internal.f_2.logDebug("SessionSwitchManager", message);
        SessionSwitchManager manager = this.manager;
        if (map == null) {
            // A null value falls back to the default sample-rate map, so clearing the switch
            // restores the default rates.
            map = SessionSwitchManager.DEFAULT_SAMPLE_RATE_MAP;
        }
        manager.batchEventRateMap = map;

        try {
            CacheStore provider = AppEnvInfo.cacheStore;
            // When no cache store is configured, the new map is still stored, but sessions are not
            // notified.
            if (provider != null) {
                CacheStoreImpl defaultProvider = (CacheStoreImpl) provider;
                Boolean enabled = null;
                Boolean switchValue = defaultProvider.getBoolean(null, "yoda_update_web_sample_switch", false);
                // Only a true value sets enabled. A false value leaves it null and skips the
                // notification.
                if (switchValue) {
                    enabled = switchValue;
                }
                if (enabled != null) {
                    this.manager.notifyAllMatchSession();
                }
            }
        } catch (Exception e) {
            String msg = "--- logReport onChanged, exception:" + e;
            com.facebook.internal.f_2.logDebug("SessionSwitchManager", msg);
        }
    }

    public LogReportListener(SessionSwitchManager manager) {
        this.manager = manager;
    }
}
