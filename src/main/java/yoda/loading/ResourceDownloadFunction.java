/*
 * Maps a target file to an Observable that downloads the resource's url there. The download starts
 * only on subscribe, setup errors go out as YodaError with code 4, and the downloader's result is
 * replaced by the target file.
 */
package yoda.loading;

import java.io.File;

import app.download.DownloadCanceller;
import app.download.DownloadRequest;
import app.offline.PackageDownloadListener;
import com.kwai.yoda.YodaError;
import env.AppEnvInfo;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import model.LoadingRes;

/**
 * Downloads a loading resource's url to the given file with the modules' downloader, and hands on
 * the file once it is there.
 */
public final class ResourceDownloadFunction implements Function<File, Observable<File>> {
    public final LoadingRes info;

    public ResourceDownloadFunction(LoadingRes info) {
        this.info = info;
    }

    @Override
    public Observable<File> apply(File target) {
        return Observable.create(emitter -> {
            DownloadCanceller downloader = AppEnvInfo.downloader;
            // Read inside the emitter, so the downloader present at subscribe time is used; if
            // none is present, the stream fails with STATE_ERROR before any request is built.
            if (downloader == null) {
                emitter.onError(new YodaError("STATE_ERROR", "The downloader hasn't init.", null, 4, null));
                return;
            }
            if (info.resUrl == null || info.resUrl.isEmpty()) {
                emitter.onError(new YodaError("PARAMETER_ERROR", "The download url is null or empty", null, 4, null));
                return;
            }
            DownloadRequest request = new DownloadRequest();
            request.setUrl(info.resUrl);
            // The target needs a parent folder; a bare file name has none and getParentFile()
            // would return null here.
            request.dir = target.getParentFile().getAbsolutePath();
            request.filename = target.getName();
            request.tag = "yoda_loading";
            // The listener gets the file name and the emitter, and whatever it emits is mapped to
            // target, so subscribers receive the file.
            downloader.startDownload(request, new PackageDownloadListener(target.getName(), emitter));
        }).map(cost -> target);
    }
}
