/*
 * Uses the incoming File only for a null check, then returns handler.unzipPackage(request) for the
 * request fixed at construction; the file path itself is not passed on.
 */
package app.offline;

import app.connection.Intrinsics;
import app.offline.db.OfflinePackageRequestInfo;
import io.reactivex.functions.Function;

import java.io.File;

/**
 * The post-patch task.
 */
public final class PostPatchFunction<T, R> implements Function {
    public final OfflinePackageHandler handler;
    public final OfflinePackageRequestInfo request;

    public PostPatchFunction(OfflinePackageHandler handler, OfflinePackageRequestInfo request) {
        this.handler = handler;
        this.request = request;
    }

    /**
     * Handle the patched zip file.
     */
    @Override
    public Object apply(Object o) {
        Intrinsics.throwIllegalArgumentIfNull((File) o, "it");
        return handler.unzipPackage(request);
    }
}
