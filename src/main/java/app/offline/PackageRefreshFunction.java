/*
 * Once a package file is ready, switches the stream to loading match info for the captured request
 * info. It passes along whatever the shared flag holds at that moment.
 */
package app.offline;

import app.connection.Intrinsics;
import app.offline.db.OfflinePackageRequestInfo;
import download.DownloadResult;
import kotlin.jvm.internal.Ref.BooleanRef;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.io.File;

public final class PackageRefreshFunction<T, R> implements Function<File, Observable<DownloadResult>> {
    public final OfflinePackageHandler manager;
    public final OfflinePackageRequestInfo packageInfo;
    public final BooleanRef $flag;

    public PackageRefreshFunction(OfflinePackageHandler manager2, OfflinePackageRequestInfo offlinePackageRequestInfo, BooleanRef booleanRef) {
        this.manager = manager2;
        this.packageInfo = offlinePackageRequestInfo;
        this.$flag = booleanRef;
    }

    @Override
    public Observable<DownloadResult> apply(File it) {
        Intrinsics.throwIllegalArgumentIfNull(it, "it");
        // The flag is read here, at apply time, not at construction, so a value cleared earlier in
        // the chain, for example by PatchFailureFunction setting it false, reaches loadMatchInfo.
        return this.manager.loadMatchInfo(this.packageInfo, this.$flag.element);
    }
}
