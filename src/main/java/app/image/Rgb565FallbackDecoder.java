/*
 * Decodes an encoded image into a static bitmap through the pipeline's platform decoder. When the
 * flag is on, the requested config is RGB_565 and the image's sample size is above 1, decode
 * rebuilds the options with ARGB_8888 instead. The bitmap then goes through any transformation and
 * is wrapped as a full-quality static image with the encoded rotation and EXIF orientation.
 */
package app.image;

import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;
import com.facebook.imagepipeline.decoder.ImageDecoder;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.image.ImmutableQualityInfo;
import com.facebook.imagepipeline.image.QualityInfo;
import com.facebook.imagepipeline.platform.PlatformDecoder;
import com.facebook.imagepipeline.transformation.BitmapTransformation;

public class Rgb565FallbackDecoder implements ImageDecoder {

    /**
     * Fixed at construction; when false, decode never rewrites the options, so RGB_565 requests
     * stay RGB_565 even for sampled images.
     */
    public final boolean mConvertRgb565;

    public Rgb565FallbackDecoder(boolean convertRgb565) {
        mConvertRgb565 = convertRgb565;
    }

    @Override
    public CloseableImage decode(EncodedImage encodedImage, int length, QualityInfo qualityInfo, ImageDecodeOptions options) {
        // All three checks must hold: for example a sample size of 1, or a config of ARGB_8888,
        // skips the rebuild entirely.
        if (mConvertRgb565
            && (options.bitmapConfig == Bitmap.Config.RGB_565)
            && (encodedImage.getSampleSize() > 1)) {
            // 构建新的 options
            ImageDecodeOptionsBuilder builder = new ImageDecodeOptionsBuilder<>();
            builder.setMinDecodeIntervalMs(options.minDecodeIntervalMs);
            builder.setMaxDimensionPx(options.maxDimensionPx);
            builder.setDecodePreviewFrame(options.decodePreviewFrame);
            builder.setUseLastFrameForPreview(options.useLastFrameForPreview);
            builder.setDecodeAllFrames(options.decodeAllFrames);
            builder.setForceStaticImage(options.forceStaticImage);
            builder.setBitmapConfig(options.bitmapConfig);
            builder.setCustomImageDecoder(options.customImageDecoder);
            builder.setBitmapTransformation(options.bitmapTransformation);
            builder.setColorSpace(options.colorSpace);

            // 采样解码时改用 ARGB_8888
            builder.setBitmapConfig(Bitmap.Config.ARGB_8888);
            // From here on options is the rebuilt copy, so the decode call and the transformation
            // below read ARGB_8888 along with the copied color space and transformation.
            options = new ImageDecodeOptions(builder);
        }
        PlatformDecoder bitmapAlwaysDecoder =
            Fresco.getImagePipelineFactory().getPlatformDecoder();
        CloseableReference<Bitmap> ref =
            bitmapAlwaysDecoder.decodeFromEncodedImageWithColorSpace(encodedImage, options.bitmapConfig, null, options.colorSpace);
        try {
            BitmapTransformation callback = options.bitmapTransformation;
            if (callback != null) {
                Bitmap bitmap = ref.get();
                // Alpha is enabled before transform runs, so a transformation that changes
                // transparency works on a bitmap that can hold it.
                if (callback.modifiesTransparency()) {
                    bitmap.setHasAlpha(true);
                }
                callback.transform(bitmap);
            }
            return CloseableStaticBitmap.of(ref, ImmutableQualityInfo.FULL_QUALITY,
                encodedImage.getRotationAngle(), encodedImage.getExifOrientation());
        } finally {
            // Runs on both the return and the exception path, releasing the reference this method
            // got from the decoder.
            ref.close();
        }
    }
}
