/*
 * Immutable bus message that carries a list of offline package request infos. The constructor
 * rejects a null list through Intrinsics, and the list is stored exactly as it was passed in.
 */
package com.kwai.yoda.offline;

import app.connection.Intrinsics;
import app.offline.db.OfflinePackageRequestInfo;

import com.kwai.middleware.skywalker.bus.BaseMessageEvent;

import java.util.List;

public final class OfflinePackageRequestInfoUpdatedEvent extends BaseMessageEvent {
    private final List<OfflinePackageRequestInfo> info;

    public final List<OfflinePackageRequestInfo> getInfo() {
        return this.info;
    }

    public OfflinePackageRequestInfoUpdatedEvent(List<OfflinePackageRequestInfo> info) {
        Intrinsics.checkNotNullParameter(info, "info");
        this.info = info;
    }
}
