/*
 * RxJava function that turns a Unit signal into an image-loading Observable for one resource. It
 * takes the first file inside the unpacked folder that LoadingCacheManager.getFile gives for
 * resInfo.md5, looks up the image provider registered for resInfo.resType, attaches that provider
 * to the view, and wraps a LoadImageTask in Observable.fromCallable.
 */
package yoda.loading;

import aegon.chrome.base.LogStringBuilder;
import com.kwai.yoda.bridge.YodaException;
import com.kwai.yoda.kernel.loading.YodaLoadingView;
import download.DownloadResult;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import java.io.File;
import model.LoadingRes;
import kotlin.Unit;

public final class LoadingImageFunction<T, R> implements Function<Unit, Observable<DownloadResult>> {
    public final YodaLoadingView loadingView;
    public final LoadingRes resInfo;

    public LoadingImageFunction(YodaLoadingView loadingView, LoadingRes resInfo) {
        this.loadingView = loadingView;
        this.resInfo = resInfo;
    }

    @Override
    public Observable<DownloadResult> apply(Unit unit) throws YodaException {
        File imageFile = null;

        // listFiles returns null when the folder is missing or is not a directory; imageFile then
        // stays null and is still passed to LoadImageTask. java.io.File does not define the
        // listing order, so with several files the choice of the first one depends on the file
        // system.
        File[] childImgFiles = LoadingCacheManager.getFile(resInfo.md5).listFiles();
        if (childImgFiles != null && 0 < childImgFiles.length) {
            imageFile = childImgFiles[0];
        }
        LoadingImageProvider yodaImageProvider;
        YodaLoadingView loadingView = this.loadingView;
        LoadingProviderHolder providerHolder = LoadingCacheManager.INSTANCE.getImageProviderHolder(resInfo.resType);

        if (providerHolder != null) {
            yodaImageProvider = providerHolder.getImageProvider();
        } else {
            yodaImageProvider = null;
        }

        if (yodaImageProvider != null) {
            // The provider is attached right away, when apply runs, before the deferred task below
            // runs.
            loadingView.setLoadingImageProvider(yodaImageProvider);
            // fromCallable defers the work: LoadImageTask runs only when the returned Observable
            // is subscribed.
            Observable observable = Observable.fromCallable(new LoadImageTask(loadingView, imageFile, yodaImageProvider));
            return observable;
        } else {
            // Reached when no holder is registered for resType or the holder has no provider;
            // RxJava turns the thrown YodaException into an onError for the stream.
            throw new YodaException(125005,
                    LogStringBuilder.create("Yoda loading not support this format - ").append(resInfo.resType).toString());
        }

    }
}
