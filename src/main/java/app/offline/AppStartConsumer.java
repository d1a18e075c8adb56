/*
 * Starts a package-info request when an app lifecycle event reports a start and AppStateChecker
 * allows a request for the current context; every other event type is ignored.
 */
package app.offline;

import app.connection.Intrinsics;
import appstate.AppStateChecker;
import env.AppEnvInfo;

import com.kwai.middleware.azeroth.event.AppLifeEvent;

import io.reactivex.functions.Consumer;

public final class AppStartConsumer<T> implements Consumer<AppLifeEvent> {
    public final OfflinePackageHandler manager;

    public AppStartConsumer(OfflinePackageHandler offlinePackageHandler) {
        this.manager = offlinePackageHandler;
    }

    @Override
    public void accept(AppLifeEvent it) {
        // Both conditions must hold. The type check runs first, so canRequest is only consulted
        // for ON_START events.
        if (Intrinsics.objectsEqual(it.getType(), "ON_START") && AppStateChecker.canRequest(AppEnvInfo.instance.getContext())) {
            this.manager.tryRequestPackageInfo();
        }
    }
}
