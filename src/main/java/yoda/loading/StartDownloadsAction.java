/*
 * Action that starts downloads for every cached resource record still in status "NONE". Each such
 * record is marked "DOWNLOADING" and goes through a chain: PreConnectDomInfo as a callable, then
 * ResourceDownloadFunction and ExperimentHelper through flatMap, with ResourceLoadInfo receiving
 * results and AliveNotifierHolder receiving errors.
 */
package yoda.loading;

import app.connection.Intrinsics;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import java.util.Map;
import model.LoadingRes;

public final class StartDownloadsAction implements Action {

    public static final StartDownloadsAction INSTANCE = new StartDownloadsAction();

    @Override
    public final void run() {
        LoadingCacheManager loadingCacheManager = LoadingCacheManager.INSTANCE;
        Map<String, LoadingRes> infoList = LoadingCacheManager.mCachedLoadingResInfo;

        for (Map.Entry<String, LoadingRes> entry : infoList.entrySet()) {
            LoadingRes info = entry.getValue();

            if (Intrinsics.areEqual(info.status, "NONE")) {
                // The status changes before subscribing, so a later run of this action skips
                // records whose download has already started.
                info.status = "DOWNLOADING";
                // The record is put back under its md5 while the map is being iterated;
                // mCachedLoadingResInfo is a ConcurrentHashMap, whose iterators tolerate such
                // changes.
                infoList.put(info.md5, info);
                Disposable disposable = Observable.fromCallable(new PreConnectDomInfo(info))
                        .flatMap(new ResourceDownloadFunction(info))
                        .flatMap(ExperimentHelper.INSTANCE)
                        .subscribe(new ResourceLoadInfo(info), new AliveNotifierHolder(info));

                // The subscription is handed to the manager so that it is kept alongside its other
                // disposables.
                loadingCacheManager.addDisposable(disposable);
            }
        }

    }


}
