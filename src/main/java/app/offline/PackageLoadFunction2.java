/*
 * Once a package file is ready, switches the stream to unzipping the package described by the
 * request info captured at construction. The incoming file is only null-checked and is not passed
 * to unzipPackage.
 */
package app.offline;

import app.connection.Intrinsics;
import app.offline.db.OfflinePackageRequestInfo;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.io.File;

public final class PackageLoadFunction2<T, R> implements Function<File, Observable<File>> {
    public final OfflinePackageHandler manager;
    public final OfflinePackageRequestInfo packageInfo;

    public PackageLoadFunction2(OfflinePackageHandler manager2, OfflinePackageRequestInfo offlinePackageRequestInfo) {
        this.manager = manager2;
        this.packageInfo = offlinePackageRequestInfo;
    }

    @Override
    public Observable<File> apply(File it) {
        Intrinsics.throwIllegalArgumentIfNull(it, "it");
        return this.manager.unzipPackage(this.packageInfo);
    }
}
