/*
 * Receives the bytes of a fetched image from a Fresco data source and decodes them into a Bitmap,
 * falling back to cheaper decodes when memory runs out. The result goes to the view held by the
 * callback. Decoding happens in onNewResultImpl once the source has finished. After the result is
 * obtained, the stream and the buffer reference are released on every path.
 */
package app.image2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.facebook.common.internal.Closeables;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.memory.PooledByteBufferInputStream;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.imageformat.ImageFormatChecker;
import com.kwai.frog.game.combus.log.ZtGameLog;
import com.velbeno.gifshow.minigame.tellefen.moreactivitys.activity.TelleFenAboutActivity$a;

import imageload.ImageLoadCallback;

import java.util.Objects;

public class ImageLoadListener extends BaseDataSubscriber<CloseableReference<PooledByteBuffer>> {
    public final ImageLoadCallback listener;

    @Override
    public void onFailureImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
        if (listener != null) {
            Objects.requireNonNull(listener);
        }
    }

    @Override
    public void onNewResultImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
        // Intermediate results are ignored, and only the final result is decoded.
        if (!dataSource.isFinished()) return;
        CloseableReference<PooledByteBuffer> result = dataSource.getResult();
        PooledByteBufferInputStream is = new PooledByteBufferInputStream(result.get());
        try {
            ImageFormatChecker.getImageFormat(is);
            Bitmap bmp = null;
            try {
                bmp = BitmapFactory.decodeStream(is);
            } catch (OutOfMemoryError oom) {
                // These are the fallbacks after OutOfMemoryError. RGB_565 halves the bytes per
                // pixel compared with the default ARGB_8888, and inSampleSize 2 also halves each
                // side, so a 1000x1000 image drops from about 4 MB to 2 MB and then to about 0.5
                // MB.
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inPreferredConfig = Bitmap.Config.RGB_565;
                try {
                    // Rewinds to the mark at the start of the bytes so the retry decodes the whole
                    // image again.
                    is.reset();
                    bmp = BitmapFactory.decodeStream(is, null, opts);
                } catch (OutOfMemoryError ignored) {
                    opts.inSampleSize = 2;
                    try {
                        is.reset();
                        bmp = BitmapFactory.decodeStream(is, null, opts);
                    } catch (Throwable ignore) {
                        ZtGameLog.e("TelleFenFrescoImageWorker", "getAdjustableBitmapFromStream mjl");
                    }
                }
            }
            // A listener of any other type throws ClassCastException here, which the outer catch
            // logs. If every decode failed, bmp is still null and is passed on as null.
            TelleFenAboutActivity$a aboutAdapterListener = (TelleFenAboutActivity$a) listener;
            if (aboutAdapterListener.val$a.get() != null) {
                aboutAdapterListener.val$a.get().setImageBitmap(bmp);
            }
        } catch (Throwable t) {
            ZtGameLog.e("TelleFenFrescoImageWorker", "getBitmapLocalCopy e=" + t.getMessage());
        } finally {
            Closeables.closeQuietly(is);
            result.close();
        }
    }

    public ImageLoadListener(ImageLoadCallback listener) {
        this.listener = listener;
    }
}
