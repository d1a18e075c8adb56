package app.imagefetch;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import app.imagecallback.DrawableCallback;
import app.imageoptions.ImageOptions;
import app.syvetia.ImageRequest;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.velbeno.utility.AppContextHolder;

/**
 * Fetches one image through the pipeline and hands it to the callback on the main thread as a
 * drawable of its own copy of the bitmap, or null when the fetch failed.
 */
public final class ImageFetcher {
    public static final String TAG = "ImageFetcher";

    private ImageFetcher() {
    }

    public static void fetch(ImageRequest request, final DrawableCallback callback, ImageOptions options) {
        Fresco.getImagePipeline().fetchDecodedImage(request, options.tag).subscribe(new ProgressSubscriber(callback),
                UiThreadImmediateExecutorService.getInstance());
    }

    /** Hands the fetched image, and the progress on the way, to the callback. */
    public static final class ProgressSubscriber extends BaseBitmapDataSubscriber {
        public final DrawableCallback callback;

        ProgressSubscriber(DrawableCallback callback) {
            this.callback = callback;
        }

        @Override
        protected void onNewResultImpl(Bitmap bitmap) {
            // The pipeline recycles its bitmap once this returns, so the drawable keeps a copy.
            callback.onDrawable(bitmap == null ? null
                    : new BitmapDrawable(AppContextHolder.appContext.getResources(), bitmap.copy(bitmap.getConfig(), false)));
        }

        @Override
        protected void onFailureImpl(DataSource dataSource) {
            callback.onDrawable(null);
        }

        /** Runs on the main thread, as the image does (app.audio.DispatchTaskOne's default task). */
        @Override
        public void onProgressUpdate(DataSource dataSource) {
            if (callback != null) {
                callback.onProgress(dataSource.getProgress());
            }
        }
    }
}
