/*
 * Decodes an encoded image with Fresco's WebP bitmap factory into a bitmap taken from the supplied
 * BitmapPool, and falls back to the pipeline's platform decoder when that path throws an
 * Exception. decodeWithWebp reads the bounds first, sizes and fetches a pooled bitmap, rewinds the
 * stream and decodes into that bitmap, returning a reference that gives it back to the pool.
 * decode then applies any transformation and wraps the result as a full-quality static image with
 * the encoded rotation and EXIF orientation.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.facebook.imagepipeline.transformation.BitmapTransformation;

import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.webpsupport.WebpBitmapFactoryImpl;

import com.facebook.imagepipeline.bitmaps.HoneycombBitmapCreator;

import com.facebook.imagepipeline.image.ImmutableQualityInfo;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.QualityInfo;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;

import com.facebook.imagepipeline.decoder.ImageDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import com.facebook.common.logging.FLog;

import com.facebook.imagepipeline.common.ImageDecodeOptions;

import com.facebook.imagepipeline.core.ImagePipelineFactory;

import com.facebook.imagepipeline.memory.BitmapPool;
import com.facebook.imagepipeline.memory.PoolConfig;
import com.facebook.imagepipeline.memory.PoolFactory;

import com.facebook.common.references.CloseableReference;

import app.util7.BitmapReconfigurer;

public class WebpDecoder implements ImageDecoder {

    /**
     * Its bitmap creator uses a separate PoolFactory built from a default PoolConfig, not the
     * bitmapPool field.
     */
    public final WebpBitmapFactoryImpl webpFactory;
    public final BitmapPool bitmapPool;

    public WebpDecoder(BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
        HoneycombBitmapCreator bitmapCreator = new HoneycombBitmapCreator(
            new PoolFactory(PoolConfig.newBuilder().build()));

        webpFactory = new WebpBitmapFactoryImpl();
        webpFactory.setBitmapCreator(bitmapCreator);
    }

    /**
     * Every failure releases the pooled bitmap, if one was taken, and closes the byte buffer
     * reference before rethrowing, so the caller only has to handle the exception.
     */
    public final CloseableReference decodeWithWebp(EncodedImage image) throws IOException {
        CloseableReference<PooledByteBuffer> bytesRef = image.getByteBufferRef();
        Objects.requireNonNull(bytesRef);
        InputStream inputStream = image.getInputStream();
        Bitmap bitmap = null;
        CloseableReference ref;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = image.getSampleSize();

            // 只获取宽高，也是为服务 BitmapPool
            options.inJustDecodeBounds = true;
            // This bounds-only pass reads from the stream, which is why the stream is reset before
            // the real decode.
            BitmapFactory.decodeStream(inputStream, null, options);

            int width = options.outWidth;
            int height = options.outHeight;
            // A header that cannot be read leaves these non-positive, which leads to
            // IllegalArgumentException and, through decode, to the platform fallback.
            if (width > 0 && height > 0) {
                options.inJustDecodeBounds = false;
                // inSampleSize<=1 代表原始大小
                options.inScaled = options.inSampleSize > 1;

                // 按需创建/申请 Bitmap
                int bitmapSize = com.facebook.imageutils.BitmapUtil.getSizeInByteForBitmap(width, height, options.inPreferredConfig);
                bitmap = bitmapPool.get(bitmapSize);

                if (bitmap != null) {
                    BitmapReconfigurer.reconfigureBitmap(bitmap, width, height, options.inPreferredConfig);
                    options.inBitmap = bitmap;
                } else {
                    // Thrown inside the try, so the catch sees a null bitmap and only closes the
                    // byte reference.
                    throw new NullPointerException("BitmapPool.get returned null");
                }

                // 重置输入流指针
                inputStream.reset();
                options.inDensity = options.inBitmap.getDensity();
                // 解码
                webpFactory.decodeStream(inputStream, null, options);
                // Closing the last copy of this reference releases the bitmap back to bitmapPool.
                ref = CloseableReference.of(bitmap, bitmapPool);
            } else {
                throw new IllegalArgumentException("Width or height is illegal");
            }
        } catch (Throwable e) {
            // 失败时归还 Bitmap 并释放字节引用
            try {
                if (bitmap != null) {
                    bitmapPool.release(bitmap);
                }
                throw e;
            } finally {
                bytesRef.close();
            }
        }
        // Only reached on success; the failure path already closed bytesRef in its finally, so it
        // is closed once either way.
        bytesRef.close();
        return ref;
    }

    @Override
    public CloseableImage decode(EncodedImage encodedImage, int length, QualityInfo qualityInfo, ImageDecodeOptions options) {
        com.facebook.imagepipeline.platform.PlatformDecoder bitmapPixelsDecoder =
            ImagePipelineFactory.getInstance().getPlatformDecoder();
        CloseableReference<Bitmap> ref;
        try {
            Bitmap.Config bitmapConfig = options.bitmapConfig;
            ref = decodeWithWebp(encodedImage);
        } catch (Exception e) {
            FLog.w("WebpImageDecoder",
                "Fresco libwebp decode error, Use Android system deocder!");
            ref = bitmapPixelsDecoder.decodeFromEncodedImageWithColorSpace(encodedImage, options.bitmapConfig, null, options.colorSpace);
        }
        try {
            BitmapTransformation callback = options.bitmapTransformation;
            if (callback != null) {
                Bitmap bitmap = ref.get();
                if (callback.modifiesTransparency()) {
                    bitmap.setHasAlpha(true);
                }
                callback.transform(bitmap);
            }
            return CloseableStaticBitmap.of(ref, ImmutableQualityInfo.FULL_QUALITY,
                encodedImage.getRotationAngle(), encodedImage.getExifOrientation());
        } finally {
            ref.close();
        }
    }

}
