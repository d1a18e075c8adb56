/*
 * Bus message that carries a single offline package request info. It is checked non-null on
 * construction and kept in a final field, so getInfo always returns that same object.
 */
package com.kwai.yoda.offline;

import app.connection.Intrinsics;
import app.offline.db.OfflinePackageRequestInfo;

import com.kwai.middleware.skywalker.bus.BaseMessageEvent;

public final class OfflinePackageWebEvent extends BaseMessageEvent {
    private final OfflinePackageRequestInfo info;

    public final OfflinePackageRequestInfo getInfo() {
        return this.info;
    }

    public OfflinePackageWebEvent(OfflinePackageRequestInfo info) {
        Intrinsics.checkNotNullParameter(info, "info");
        this.info = info;
    }
}
