/*
 * Recovers from a failed patch step. It logs the error, clears the shared flag and replaces the
 * failed stream with a full-package download for the same request info.
 */
package app.offline;

import app.connection.Intrinsics;
import app.offline.db.OfflinePackageRequestInfo;
import app.yoda.log.BridgeLogger;
import java.io.File;
import kotlin.jvm.internal.Ref.BooleanRef;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class PatchFailureFunction<T, R> implements Function<Throwable, Observable<File>> {
    public final OfflinePackageHandler manager;
    public final BooleanRef $flag;
    public final OfflinePackageRequestInfo packageInfo;

    public PatchFailureFunction(OfflinePackageHandler manager2, BooleanRef booleanRef, OfflinePackageRequestInfo offlinePackageRequestInfo) {
        this.manager = manager2;
        this.$flag = booleanRef;
        this.packageInfo = offlinePackageRequestInfo;
    }

    @Override
    public Observable<File> apply(Throwable throwable) {
        Intrinsics.throwIllegalArgumentIfNull(throwable, "it");
        BridgeLogger.INSTANCE.logThrowable(throwable);
        // The flag is cleared before the download stream is built, so anything reading the same
        // BooleanRef later in the chain sees false.
        this.$flag.element = false;
        return this.manager.downloadFullPackage(this.packageInfo);
    }
}
