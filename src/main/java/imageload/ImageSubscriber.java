/*
 * When the data source finishes, looks the URL up in the main file cache by its encoded cache key
 * and passes the file's absolute path on; progress is forwarded as it arrives.
 */
package imageload;

import com.facebook.binaryresource.BinaryResource;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.CacheKey;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.request.ImageRequest;

/**
 * Waits for an image prefetched to the disk cache and hands the callback the cached file's path;
 * a failed prefetch, or a file the cache no longer holds, is a failure.
 */
public class ImageSubscriber extends BaseDataSubscriber<Void> {
    private final ImageLoadHelper.Callback mCallback;
    private final String mUrl;

    public ImageSubscriber(ImageLoadHelper.Callback callback, String url) {
        mCallback = callback;
        mUrl = url;
    }

    @Override
    protected void onNewResultImpl(DataSource<Void> dataSource) {
        // Results that are not final are skipped, so the cache is read only once the prefetch is
        // done.
        if (!dataSource.isFinished()) {
            return;
        }
        // The key is rebuilt from the URL alone with no caller context; if it differs from the key
        // the fetch stored under, the lookup misses and onFail runs.
        CacheKey key = DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(ImageRequest.fromUri(mUrl), null);
        BinaryResource resource = ImagePipelineFactory.getInstance().getMainFileCache().getResource(key);
        if (resource instanceof FileBinaryResource) {
            mCallback.onSuccess(((FileBinaryResource) resource).getFile().getAbsolutePath());
        } else {
            mCallback.onFail();
        }
    }

    @Override
    protected void onFailureImpl(DataSource<Void> dataSource) {
        mCallback.onFail();
    }

    @Override
    public void onProgressUpdate(DataSource<Void> dataSource) {
        mCallback.onProgress(dataSource.getProgress());
    }
}
