/*
 * Decodes an encoded image to a static bitmap through the decoder object returned by Fresco's
 * pipeline factory, optionally changing the bitmap config first. When the switch is enabled, the
 * request asks for RGB_565 and the image is downsampled, the options are rebuilt with ARGB_8888;
 * otherwise they pass through unchanged. The bitmap is offered to the options callback before it
 * is wrapped with the image's rotation and EXIF orientation.
 */
package app.image;

import android.graphics.Bitmap;

import bitmap.BitmapCallback;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.image.EncodedImage;

import decoded.DecodeConstants;
import decoded.DecodeResult;
import decoded.QualityInfo;
import decoded.StaticBitmapResult;

import decoder.ImageDecoder;

import options.DecodeOptions;
import options.DecodeOptionsBuilder;

import references.CloseableRef;

public class Rgb565FallbackDecoder implements ImageDecoder {

    /**
     * Enables the RGB_565 to ARGB_8888 switch; when false, the requested config is used as given.
     */
    public final boolean mConvertRgb565;

    public Rgb565FallbackDecoder(boolean convertRgb565) {
        mConvertRgb565 = convertRgb565;
    }

    @Override
    public DecodeResult decode(EncodedImage encodedImage, int length, QualityInfo qualityInfo, DecodeOptions options) {
        // All three conditions must hold. For example, a sample size of 2 with RGB_565 triggers
        // the switch, while a sample size of 1 keeps RGB_565.
        if (mConvertRgb565
            && (options.bitmapConfig == Bitmap.Config.RGB_565)
            && (encodedImage.getSampleSize() > 1)) {
            // 构建新的 options
            DecodeOptionsBuilder builder = new DecodeOptionsBuilder<>();
            // Each field is copied, so the rebuilt options differ from the caller's only in the
            // config; the caller's object is not modified.
            builder.minDecodeIntervalMs = options.minDecodeIntervalMs;
            builder.maxDimensionPx = options.maxDimensionPx;
            builder.decodePreviewFrame = options.decodePreviewFrame;
            builder.useLastFrameForPreview = options.useLastFrameForPreview;
            builder.decodeAllFrames = options.decodeAllFrames;
            builder.forceStaticImage = options.forceStaticImage;
            builder.bitmapConfig = options.bitmapConfig;
            builder.customImageDecoder = options.customImageDecoder;
            builder.callback = options.callback;
            builder.colorSpace = options.colorSpace;

            // 采样解码时改用 ARGB_8888
            builder.bitmapConfig = Bitmap.Config.ARGB_8888;
            options = new DecodeOptions(builder);
        }
        com.facebook.imagepipeline.platform.d bitmapAlwaysDecoder =
            Fresco.getImagePipelineFactory().l();
        CloseableRef<Bitmap> ref =
            bitmapAlwaysDecoder.b(encodedImage, options.bitmapConfig, null, options.colorSpace);
        try {
            // setHasAlpha(true) is applied only when the callback reports ready, and the callback
            // receives the bitmap either way.
            BitmapCallback callback = options.callback;
            if (callback != null) {
                Bitmap bitmap = ref.get();
                if (callback.isReady()) {
                    bitmap.setHasAlpha(true);
                }
                callback.onBitmap(bitmap);
            }
            return new StaticBitmapResult(ref, DecodeConstants.defaultValue,
                encodedImage.getRotationAngle(), encodedImage.getExifOrientation());
        } finally {
            ref.close();
        }
    }
}
