/*
 * Bus message that wraps one PackageList config. Intrinsics.checkNotNullParameter throws on null
 * during construction, so the final field is always non-null and getConfig never returns null.
 */
package com.kwai.yoda.offline;

import app.connection.Intrinsics;
import app.hybrid.PackageList;

import com.kwai.middleware.skywalker.bus.BaseMessageEvent;

public final class OfflinePackageResponseUpdatedEvent extends BaseMessageEvent {
    private final PackageList config;

    public final PackageList getConfig() {
        return this.config;
    }

    public OfflinePackageResponseUpdatedEvent(PackageList config) {
        Intrinsics.checkNotNullParameter(config, "config");
        this.config = config;
    }
}
