/*
 * Listens to a Fresco data source for an image download and reports to a FileCacheListener:
 * progress as a fraction, failure, or success with the absolute path of the disk-cached file found
 * through ImageCacheUtil.getCachedFile. On a new result it looks up the file, and if it is absent
 * it waits 300 ms and looks once more before reporting failure and evicting the URL from the
 * pipeline. A null listener turns each callback into a no-op.
 */
package app.image4;

import android.net.Uri;

import com.facebook.datasource.AbstractDataSource;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;

import java.io.File;

public class CachedFileSubscriber extends BaseDataSubscriber<Void> {

    public final ImageCacheUtil.FileCacheListener listener;

    public final String url;

    @Override
    public void onFailureImpl(DataSource<Void> dataSource) {
        if (listener != null) {
            listener.onFail();
        }
    }

    @Override
    public void onProgressUpdate(DataSource<Void> dataSource) {
        if (listener != null) {
            // The cast throws ClassCastException if the data source is not an AbstractDataSource.
            float progress = ((AbstractDataSource) dataSource).getProgress();
            listener.onProgress(progress);
        }
    }

    @Override
    public void onNewResultImpl(DataSource<Void> dataSource) {
        if (listener == null) {
            return;
        }
        File file = ImageCacheUtil.getCachedFile(url);
        if (file != null && file.exists()) {
            listener.onSuccess(file.getAbsolutePath());
        } else {
            try {
                // This blocks the callback thread for the retry delay; an interruption is
                // swallowed and the second lookup still runs.
                Thread.sleep(300L);
            } catch (Exception e) {
            }
            File file2 = ImageCacheUtil.getCachedFile(url);
            if (file2 != null && file2.exists()) {
                listener.onSuccess(file2.getAbsolutePath());
            } else {
                listener.onFail();
                // Eviction follows the failure report so that a later request for the same URL
                // does not reuse the pipeline's entry for it.
                Fresco.getImagePipeline().evictFromCache(Uri.parse(url));
            }
        }
    }

    public CachedFileSubscriber(ImageCacheUtil.FileCacheListener listener, String url) {
        this.listener = listener;
        this.url = url;
    }
}
