/*
 * Given a ready file, builds a stream that applies a patch to the captured package. Only the null
 * check and the start log run at once; PatchTask itself runs when the returned Observable is
 * subscribed.
 */
package app.offline;

import app.connection.Intrinsics;
import app.offline.db.OfflinePackageRequestInfo;
import app.yoda.log.BridgeLogger;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.io.File;

public final class PatchPackageFunction<T, R> implements Function<File, Observable<?>> {
    public final OfflinePackageHandler manager;
    public final OfflinePackageRequestInfo packageInfo;

    public PatchPackageFunction(OfflinePackageHandler manager2, OfflinePackageRequestInfo offlinePackageRequestInfo) {
        this.manager = manager2;
        this.packageInfo = offlinePackageRequestInfo;
    }

    @Override
    public Observable<?> apply(File it) {
        Intrinsics.throwIllegalArgumentIfNull(it, "it");
        OfflinePackageRequestInfo packageInfo = this.packageInfo;
        BridgeLogger.INSTANCE.logInfo("Start to patch package " + packageInfo.hyId);
        // fromCallable defers PatchTask until subscription and emits its single result. The start
        // consumer fires on subscribe, the success consumer on that result, and the error consumer
        // if the task throws; the error still travels downstream.
        Observable observable = Observable.fromCallable(new PatchTask(packageInfo))
                .doOnSubscribe(PatchStartConsumer.INSTANCE).doOnNext(PatchSuccessConsumer.INSTANCE)
                .doOnError(PatchErrorConsumer.INSTANCE);
        return observable;
    }
}
