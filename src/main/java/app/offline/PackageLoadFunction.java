/*
 * Uses the incoming File only for a null check, then returns handler.loadMatchInfo(request, false)
 * for the request bound at construction, so each instance serves exactly one request.
 */
package app.offline;

import app.connection.Intrinsics;
import app.offline.db.OfflinePackageRequestInfo;
import io.reactivex.functions.Function;

import java.io.File;

/**
 * The load task.
 */
public final class PackageLoadFunction<T, R> implements Function {
    public final OfflinePackageHandler handler;
    public final OfflinePackageRequestInfo request;

    public PackageLoadFunction(OfflinePackageHandler handler, OfflinePackageRequestInfo request) {
        this.handler = handler;
        this.request = request;
    }

    /**
     * Load the downloaded package.
     */
    @Override
    public Object apply(Object o) {
        Intrinsics.throwIllegalArgumentIfNull((File) o, "it");
        return handler.loadMatchInfo(request, false);
    }
}
