/*
 * Runs once the offline cache is ready. It first tells every registered
 * OfflinePackageHandlerListener through onCacheInit. Then, only when the init config asks for a
 * cold-start request, it logs that and asks the handler to request package info.
 */
package app.offline;

import app.yoda.log.BridgeLogger;

import com.kwai.yoda.YodaInitConfig;
import com.kwai.yoda.offline.OfflinePackageHandlerListener;

import io.reactivex.functions.Action;

import java.util.Iterator;

public final class CacheInitAction implements Action {
    public final OfflinePackageHandler manager;
    public final YodaInitConfig $config;

    public CacheInitAction(OfflinePackageHandler offlinePackageHandler, YodaInitConfig yodaInitConfig) {
        this.manager = offlinePackageHandler;
        this.$config = yodaInitConfig;
    }

    @Override
    public final void run() {
        // Listeners are notified before any request starts, so they see the cache-ready signal
        // first.
        Iterator<OfflinePackageHandlerListener> it = this.manager.listeners.iterator();
        while (it.hasNext()) {
            it.next().onCacheInit();
        }
        // When the config does not ask for a cold-start request, nothing is requested here; a
        // later trigger must do it.
        if (this.$config.isColdStartRequest()) {
            BridgeLogger.INSTANCE.logInfo("Yoda offline cold start request.");
            this.manager.tryRequestPackageInfo();
        }
    }
}
