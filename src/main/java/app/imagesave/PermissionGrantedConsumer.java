/*
 * Acts on a permission result delivered as a Boolean: when it is true it saves the image at the
 * source URL into the public DCIM directory, and otherwise it does nothing. The download runs
 * through a FileDownloadOnSubscribe observable whose success and failure handlers run on the
 * result scheduler.
 */
package app.imagesave;

import android.os.Environment;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.FragmentActivity;

import app.download2.DownloadFileUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

import java.io.File;

import schedulers.AppSchedulers;

import androidx.fragment.app.n;

public final class PermissionGrantedConsumer<T> implements Consumer<Boolean> {
    public final String sourceUrl;
    public final FragmentActivity activity;

    public PermissionGrantedConsumer(String sourceUrl, FragmentActivity activity) {
        this.sourceUrl = sourceUrl;
        this.activity = activity;
    }

    @Override
    public void accept(Boolean isGranted) {
        // Unboxing means a null Boolean throws NullPointerException here.
        if (isGranted) {

            String dcim = "DCIM";
            String dcimPath = Environment.getExternalStoragePublicDirectory(dcim).getAbsolutePath();

            // A null or empty extension falls back to "jpg".
            String ext = MimeTypeMap.getFileExtensionFromUrl(this.sourceUrl);
            if (ext == null || ext.isEmpty()) {
                ext = "jpg";
            }

            StringBuilder pathBuilder = new StringBuilder(dcimPath);
            pathBuilder.append(File.separator);
            String baseName = DownloadFileUtils.hashString(this.sourceUrl);
            // The path is built from DCIM, a separator, the URL hash as the base name, a dot and
            // the extension. For example, a URL ending in .png with hash h gives DCIM/h.png, and a
            // null hash gives downLoadedImg.png.
            n.appendAndBuild(pathBuilder, baseName == null ? "downLoadedImg" : baseName, ".", ext);

            String fileName = pathBuilder.toString();
            File file = new File(fileName);
            // All reporting happens in doOnNext and doOnError. The empty consumers passed to
            // subscribe stop an error from also reaching RxJava's global error handler as an
            // unhandled error.
            Observable.create(new FileDownloadOnSubscribe<>(file, this.sourceUrl)
                    ).observeOn(AppSchedulers.resultScheduler
                    ).doOnNext(new SaveSuccessConsumer<>(activity, file)
                    ).doOnError(new SaveFailureConsumer<>(activity)
                    ).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
        }
    }

}
