/*
 * Decodes the cached loading image and shows it. The returned DownloadResult only signals success,
 * and a missing file becomes a YodaException error instead.
 */
package yoda.loading;

import android.graphics.drawable.Drawable;
import com.kwai.yoda.bridge.YodaException;
import com.kwai.yoda.kernel.loading.YodaLoadingView;
import download.DownloadResult;
import java.io.File;
import java.util.concurrent.Callable;

/**
 * Decodes the cached loading image with its provider and puts it on the loading view.
 */
public final class LoadImageTask implements Callable<DownloadResult> {
    public final YodaLoadingView loadingView;
    public final File imageFile;
    public final LoadingImageProvider provider;

    public LoadImageTask(YodaLoadingView loadingView, File imageFile, LoadingImageProvider provider) {
        this.loadingView = loadingView;
        this.imageFile = imageFile;
        this.provider = provider;
    }

    @Override
    public DownloadResult call() throws Exception {
        // A null file fails with code 125005 before the provider is asked, so decode never
        // receives null.
        if (imageFile == null) {
            throw new YodaException(125005, "Yoda loading resource is empty");
        }
        Drawable drawable = provider.decode(imageFile);
        loadingView.showLoadingImage(drawable);
        // The new DownloadResult carries no data; it only completes the callable for its
        // subscriber.
        return new DownloadResult();
    }
}
