/*
 * Computes decode sample sizes and scale factors from a target size and a texture limit read once
 * from OpenGL ES when the class loads. calculateSampleSize picks an integer divisor according to
 * the ScaleType, then raises it until the result fits MAX_SIZE. getScaleFactor returns the float
 * scale that fits or crops a source into a target. getTargetSize fills unset request dimensions
 * from a fallback size. getRatio tells how many times a size exceeds the limit.
 */
package com.kwai.network.core;

import android.opengl.GLES10;

public final class TextureUtils {
    public static IntSize MAX_SIZE;

    // the largest texture size the GL driver reports, but never below 2048
    static {
        int[] maxTextureSize = new int[1];
        // If the query leaves the array at 0, the 2048 floor applies.
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxTextureSize, 0);
        int max = Math.max(maxTextureSize[0], 2048);
        MAX_SIZE = new IntSize(max, max);
    }

    public static int calculateSampleSize(IntSize srcSize, IntSize targetSize, ScaleType scaleType, boolean powerOfTwo) {
        int sampleSize;
        int srcWidth = srcSize.width;
        int srcHeight = srcSize.height;
        int targetWidth = targetSize.width;
        int targetHeight = targetSize.height;
        int ordinal = scaleType.ordinal();
        // Example with source 4000x3000, target 1000x1000 and power-of-two sampling: ordinal 0
        // doubles while either halved side exceeds the target, giving 2. Without power-of-two it
        // takes max(4, 3) = 4.
        if (ordinal == 0) {
            if (powerOfTwo) {
                int halfWidth = srcWidth / 2;
                int halfHeight = srcHeight / 2;
                sampleSize = 1;
                while (halfWidth / sampleSize > targetWidth || halfHeight / sampleSize > targetHeight) {
                    sampleSize *= 2;
                }
            } else {
                sampleSize = Math.max(srcWidth / targetWidth, srcHeight / targetHeight);
            }
        } else {
            // Ordinal 1 doubles only while both halved sides exceed the target, so one side may
            // stay larger; the same example gives 2, or min(4, 3) = 3 without power-of-two. Any
            // other ordinal starts at 1.
            if (ordinal != 1) {
                sampleSize = 1;
            } else if (powerOfTwo) {
                int halfWidth = srcWidth / 2;
                int halfHeight = srcHeight / 2;
                sampleSize = 1;
                while (halfWidth / sampleSize > targetWidth && halfHeight / sampleSize > targetHeight) {
                    sampleSize *= 2;
                }
            } else {
                sampleSize = Math.min(srcWidth / targetWidth, srcHeight / targetHeight);
            }
        }
        // Integer division gives 0 when the source is smaller than the target, so the size is
        // raised to 1.
        if (sampleSize < 1) {
            sampleSize = 1;
        }
        IntSize maxSize = MAX_SIZE;
        int maxWidth = maxSize.width;
        int maxHeight = maxSize.height;
        // Whatever the scale type, the divided source must fit MAX_SIZE. For example, a 5000-wide
        // source with a 2048 limit needs 4 in power-of-two mode (5000/2 = 2500 is too big, 5000/4
        // = 1250), or 3 otherwise (5000/3 = 1666).
        while (srcWidth / sampleSize > maxWidth || srcHeight / sampleSize > maxHeight) {
            if (powerOfTwo) {
                sampleSize *= 2;
            } else {
                sampleSize++;
            }
        }
        return sampleSize;
    }

    public static float getScaleFactor(IntSize srcSize, IntSize targetSize, ScaleType scaleType, boolean allowUpscale) {
        int srcWidth = srcSize.width;
        int srcHeight = srcSize.height;
        int targetWidth = targetSize.width;
        int targetHeight = targetSize.height;
        float widthRatio = (float) srcWidth / targetWidth;
        float heightRatio = (float) srcHeight / targetHeight;
        // FIT_INSIDE keeps the side with the larger ratio and CROP the one with the smaller; the
        // other target side is recomputed to keep the source aspect. For source 2000x1000 into
        // 500x500 with FIT_INSIDE, widthRatio 4 ≥ heightRatio 2, so targetHeight becomes 250 and
        // the factor is 500/2000 = 0.25.
        if ((scaleType == ScaleType.FIT_INSIDE && widthRatio >= heightRatio) || (scaleType == ScaleType.CROP && widthRatio < heightRatio)) {
            targetHeight = (int) (srcHeight / widthRatio);
        } else {
            targetWidth = (int) (srcWidth / heightRatio);
        }
        // Without upscaling, a factor is returned only when both sides shrink; with it, whenever
        // both sides change. Otherwise the result is 1.0.
        if ((!allowUpscale && targetWidth < srcWidth && targetHeight < srcHeight)
                || (allowUpscale && targetWidth != srcWidth && targetHeight != srcHeight)) {
            return targetWidth / (float) srcWidth;
        }
        return 1.0f;
    }

    public static IntSize getTargetSize(ImageRequest request, IntSize size) {
        int width = request.getWidth();
        // A non-positive request width or height counts as unset and takes the value from size.
        if (width <= 0) {
            width = size.width;
        }
        int height = request.getHeight();
        if (height <= 0) {
            height = size.height;
        }
        return new IntSize(width, height);
    }

    public static int getRatio(IntSize intSize) {
        int width = intSize.width;
        int height = intSize.height;
        IntSize maxSize = MAX_SIZE;
        int maxWidth = maxSize.width;
        int maxHeight = maxSize.height;
        // Example: 5000x1000 with a 2048 limit gives max(ceil(2.44), ceil(0.49)) = max(3, 1) = 3.
        return Math.max((int) Math.ceil((float) width / maxWidth), (int) Math.ceil((float) height / maxHeight));
    }
}
