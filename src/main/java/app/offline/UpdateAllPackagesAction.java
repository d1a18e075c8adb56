/*
 * Once all package info has been updated, posts an event listing every cached request record. It
 * then walks the cache and starts a network download for each record whose shouldDownload check
 * passes, given the current connectivity.
 */
package app.offline;

import app.connection.Intrinsics;
import app.offline.db.OfflinePackageRequestInfo;
import app.yoda.log.BridgeLogger;
import collection.SetUtils;
import event.EventBus;
import log.upload.ExceptionLogger;

import com.kwai.yoda.offline.OfflinePackageRequestInfoUpdatedEvent;

import io.reactivex.functions.Action;

import java.util.Collection;
import java.util.Map;

public final class UpdateAllPackagesAction implements Action {
    public final OfflinePackageHandler manager;

    public UpdateAllPackagesAction(OfflinePackageHandler offlinePackageHandler) {
        this.manager = offlinePackageHandler;
    }

    @Override
    public final void run() {
        EventBus eventBus = EventBus.instance;
        Collection<OfflinePackageRequestInfo> values = this.manager.requestInfoMap.values();
        Intrinsics.throwIllegalStateIfNull(values, "cachedRequestInfo.values");
        // The event carries a list built from the map values at this moment, before any status
        // becomes DOWNLOADING.
        EventBus.post(new OfflinePackageRequestInfoUpdatedEvent(SetUtils.toList(values)));
        BridgeLogger logger = BridgeLogger.INSTANCE;
        logger.logInfo("Update all offline package info over");
        OfflinePackageHandler manager = this.manager;
        logger.logInfo("Start to refresh package file because info update");
        for (Map.Entry<String, OfflinePackageRequestInfo> entry : manager.requestInfoMap.entrySet()) {
            OfflinePackageRequestInfo value = entry.getValue();
            // Records that decline to download are only logged and left as they are.
            if (!value.shouldDownload(manager.isNetworkConnected())) {
                BridgeLogger.INSTANCE.logInfo(ExceptionLogger.appendPair(new StringBuilder("The package "), value.hyId, " file do not refresh now."));
                continue;
            }
            // The status is set to DOWNLOADING and written back under its id before
            // handleNetRequestInfo starts the request.
            value.status = "DOWNLOADING";
            manager.requestInfoMap.put(value.hyId, value);
            manager.handleNetRequestInfo(value);
        }
    }
}
