/*
 * Static helpers that move Android bitmaps between Base64 text, byte arrays, buffers, files and
 * views, and reshape them by cropping, scaling, flipping, and masking to a circle or rounded
 * corners. Shorter overloads fill in fixed defaults and delegate to the fuller ones. The only
 * shared state is the static paint that crop draws with. scaleBitmap and the scale overloads that
 * take pwidth recycle their input by default, so a caller must not use that input afterwards.
 * Every method that compresses uses JPEG, except saveBitmapFileUsePNG.
 */
package com.kwai.frog.game.combus.utils;

import aegon.chrome.base.LogStringBuilder;
import drm.ErrorLogger;

import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import com.kwai.frog.game.combus.log.ZtGameLog;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;

public abstract class BitmapUtil {
    /**
     * Shared paint that crop reuses for every scaled draw; it is static and mutable, so any change
     * to its settings affects all later crops.
     */
    public static final Paint BITMAP_PAINT = new Paint(7);

    public BitmapUtil() {
    }

    /**
     * Decodes with flags 0, so a malformed string propagates the exception from Base64.decode
     * instead of returning null.
     */
    public static Bitmap base64ToBitmap(String base64Data) {
        return base64ToBitmap(base64Data, 0);
    }

    public static Bitmap base64ToBitmapSafe(String base64Data) {
        return base64ToBitmapSafe(base64Data, 0);
    }

    /**
     * The result is null when the bytes are valid Base64 but not an image format BitmapFactory
     * understands.
     */
    public static Bitmap base64ToBitmap(String base64Data, int flags) {
        byte[] bytes = Base64.decode(base64Data, flags);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Any exception from decoding, such as bad Base64 input, yields null; an undecodable image
     * also yields null through decodeByteArray.
     */
    public static Bitmap base64ToBitmapSafe(String base64Data, int flags) {
        try {
            byte[] bytes = Base64.decode(base64Data, flags);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            return null;
        }
    }

    public static String bitmapToBase64(Bitmap bitmap) {
        return bitmapToBase64(bitmap, 2);
    }

    public static String bitmapToBase64(Bitmap bitmap, int flags) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Encoding is always JPEG at quality 50 whatever flags are given, so transparency is lost
        // and the image is lossy; flags only shape the Base64 text.
        bitmap.compress(CompressFormat.JPEG, 50, stream);
        byte[] byteArray = stream.toByteArray();
        return Base64.encodeToString(byteArray, flags);
    }

    public static Bitmap convertViewToBitMap(View view) {
        // Measures the view to its own content size and captures it in RGB_565, which has no alpha
        // channel.
        return convertViewToBitMap(view, Config.RGB_565);
    }

    public static byte[] getBitmapBytes(Bitmap bitmap) {
        // Always JPEG, at quality 98.
        return getBitmapBytes(bitmap, 98);
    }

    /**
     * Works only on a view that has already been measured; a zero measured width or height returns
     * null without drawing anything.
     */
    public static Bitmap createBitmapFromView(View view) {
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        if (width != 0 && height != 0) {
            // Temporarily make the view visible so that it actually draws
            int visibility = view.getVisibility();
            view.setVisibility(View.VISIBLE);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            // Restoring the saved visibility leaves the view as the caller had it, while the
            // bitmap keeps what was drawn.
            view.setVisibility(visibility);
            return bitmap;
        }
        return null;
    }

    public static boolean isValid(Bitmap bitmap) {
        return bitmap != null && !bitmap.isRecycled();
    }

    /**
     * Null and already-recycled bitmaps are skipped, so this can be called more than once on the
     * same bitmap.
     */
    public static void recycleQuietly(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * Returns one packed ARGB int per pixel in row-major order; the stride equals the width, so
     * rows lie back to back and the array has width * height entries.
     */
    public static int[] toIntArray(Bitmap srcBitmap) {
        int[] dstArray = new int[srcBitmap.getWidth() * srcBitmap.getHeight()];
        srcBitmap.getPixels(dstArray, 0, srcBitmap.getWidth(), 0, 0, srcBitmap.getWidth(), srcBitmap.getHeight());
        return dstArray;
    }

    /**
     * Clips the source to a circle centred on its middle, with a radius of half the shorter side
     * using integer halves: a 100x60 source gives centre (50, 30) and radius 30, and everything
     * outside is transparent.
     */
    public static Bitmap createCircleImage(Bitmap source) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap target = Bitmap.createBitmap(width, height, Config.ARGB_8888);
        Canvas canvas = new Canvas(target);
        canvas.drawCircle((float)(width / 2), (float)(height / 2), (float)Math.min(width / 2, height / 2), paint);
        // SRC_IN keeps source pixels only where the circle is already drawn, so the circle must be
        // drawn first.
        paint.setXfermode(new PorterDuffXfermode(Mode.SRC_IN));
        canvas.drawBitmap(source, 0.0F, 0.0F, paint);
        return target;
    }

    /**
     * Returns null when the file cannot be decoded or when any Throwable, including
     * OutOfMemoryError, is thrown.
     */
    public static Bitmap decodeFile(File f) {
        Bitmap result = null;

        try {
            BitmapFactory.Options decodeOpts = new BitmapFactory.Options();
            decodeOpts.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, this call only fills outWidth and outHeight and returns
            // no pixels.
            result = BitmapFactory.decodeFile(f.getAbsolutePath(), decodeOpts);
            // Sample size grows with the square root of the pixel count in units of 10 * 1024 * 1024
            int size = decodeOpts.outHeight * decodeOpts.outWidth;
            size = size / 10485760;
            size = size > 0 ? size : 1;
            // Example: an 8000x6000 image has 48,000,000 pixels, which is 4 units, so inSampleSize
            // is 2 and each side is halved; anything under 10485760 pixels gives 1 and decodes at
            // full size.
            decodeOpts.inSampleSize = (int)Math.sqrt((double)size);
            // Must be cleared before the second decode, otherwise that decode would again return
            // no pixels.
            decodeOpts.inJustDecodeBounds = false;
            result = BitmapFactory.decodeFile(f.getAbsolutePath(), decodeOpts);
        } catch (Throwable e) {
            ZtGameLog.e("Pengine", Log.getStackTraceString(e));
        }

        return result;
    }

    /**
     * Captures in RGB_565.
     */
    public static Bitmap convertViewToBitMap(View view, int width, int height) {
        return convertViewToBitMap(view, width, height, Config.RGB_565);
    }

    /**
     * Forces the view to exactly width by height and lays it out at the origin before capture; a
     * non-positive width or height falls back to measuring the view at its own content size.
     */
    public static Bitmap convertViewToBitMap(View view, int width, int height, Config config) {
        if (width > 0 && height > 0) {
            // The drawing cache stays enabled after return. A bitmap taken from the cache belongs
            // to the view, whereas the fallback returns a new bitmap.
            view.setDrawingCacheEnabled(true);
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            Bitmap bitmap = view.getDrawingCache();
            // getDrawingCache can return null, for example when the view is too large for the
            // cache; the view is then drawn directly into a fresh bitmap of the requested config.
            if (bitmap == null) {
                bitmap = convertViewToBitMap2(view, config);
            }

            return bitmap;
        }
        return convertViewToBitMap(view, config);
    }

    /**
     * Same as the config overload, but fixed to RGB_565.
     */
    private static Bitmap convertViewToBitMap2(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Uses the view's measured size, so the view must be measured first; a zero measured dimension
     * makes createBitmap throw.
     */
    private static Bitmap convertViewToBitMap2(View view, Config config) {
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), config);
        Canvas canvas = new Canvas(bitmap);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.draw(canvas);
        return bitmap;
    }

    /**
     * On OutOfMemoryError with ARGB_8888, retries once in RGB_565, which needs two bytes per pixel
     * instead of four; any other failure, or an OOM in another config, returns null.
     */
    public static Bitmap createBitmapSafty(int width, int height, Config config) {
        Bitmap bitmap = null;

        try {
            bitmap = Bitmap.createBitmap(width, height, config);
        } catch (Throwable e) {
            if (e instanceof OutOfMemoryError && config == Config.ARGB_8888) {
                return createBitmapSafty(width, height, Config.RGB_565);
            }
        }

        return bitmap;
    }

    /**
     * The cached or drawn bitmap has the view's unconstrained content size.
     */
    public static Bitmap convertViewToBitMap(View view, Config config) {
        view.setDrawingCacheEnabled(true);
        // Both specs are unspecified, so the view measures to its own content size.
        view.measure(android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED), android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = view.getDrawingCache();
        if (bitmap == null) {
            bitmap = convertViewToBitMap2(view, config);
        }

        return bitmap;
    }

    /**
     * Scales and crops the source to exactly width by height while keeping its aspect ratio, and
     * always returns a new bitmap; the source itself is left untouched.
     */
    public static Bitmap crop(Bitmap bitmap, int width, int height, BitmapCropMode cropMode) {
        int oldWidth = bitmap.getWidth();
        int oldHeight = bitmap.getHeight();
        // When the size already matches, a mutable copy is returned rather than the source itself.
        if (oldWidth == width && oldHeight == height) {
            return bitmap.copy(bitmap.getConfig(), true);
        } else {
            Bitmap target = Bitmap
                .createBitmap(width, height, bitmap.getConfig() == null ? Config.ARGB_8888 : bitmap.getConfig());
            if (target == null) {
                return null;
            } else {
                Canvas canvas = new Canvas(target);
                Rect src = null;
                Rect dst = new Rect(0, 0, width, height);
                // Cross-multiplying compares the aspect ratios without division: true means the
                // source is wider than the target shape, so columns are cut.
                if (oldWidth * height > oldHeight * width) {
                    // Example: a 400x200 source cropped to 100x100 keeps 200*100/100 = 200
                    // columns; CENTER takes x 100 to 300, TOP the leftmost 200 and BOTTOM the
                    // rightmost 200.
                    int diffWidth = oldHeight * width / height;
                    switch (cropMode) {
                        case TOP:
                            src = new Rect(0, 0, diffWidth, oldHeight);
                            break;
                        case CENTER:
                            src = new Rect((oldWidth - diffWidth) / 2, 0, (oldWidth + diffWidth) / 2, oldHeight);
                            break;
                        case BOTTOM:
                            src = new Rect(oldWidth - diffWidth, 0, oldWidth, oldHeight);
                            break;
                        default:
                            break;
                    }
                } else if (oldWidth * height < oldHeight * width) {
                    // Example: a 200x400 source cropped to 100x100 keeps 200*100/100 = 200 rows;
                    // CENTER takes y 100 to 300.
                    int diffHeight = oldWidth * height / width;
                    switch (cropMode) {
                        case TOP:
                            src = new Rect(0, 0, oldWidth, diffHeight);
                            break;
                        case CENTER:
                            src = new Rect(0, (oldHeight - diffHeight) / 2, oldWidth, (oldHeight + diffHeight) / 2);
                            break;
                        case BOTTOM:
                            src = new Rect(0, oldHeight - diffHeight, oldWidth, oldHeight);
                            break;
                        default:
                            break;
                    }
                }

                // When the aspect ratios match, src is still null, so the whole source is scaled
                // into dst.
                canvas.drawBitmap(bitmap, src, dst, BITMAP_PAINT);
                return target;
            }
        }
    }

    public static Bitmap crop(Bitmap bitmap, int width, int height) {
        return crop(bitmap, width, height, BitmapCropMode.CENTER);
    }

    /**
     * Lowers the JPEG quality in steps of 10 until the encoded size fits in {@code size};
     * returns {@code minq} once the quality would drop to or below it.
     */
    public static int getPreferQuality(Bitmap bitmp, int size, int minq) {
        int quality = 100;
        // A non-positive size means no limit, so 100 is returned without encoding anything.
        if (size <= 0) {
            return quality;
        } else {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bitmp.compress(CompressFormat.JPEG, quality, bos);

            // Example with minq 30: if every encoding from 100 down to 40 is larger than size,
            // quality reaches 30, the loop stops without encoding at 30, and minq is returned;
            // minq itself is never tried.
            int result = minq;
            while (true) {
                if (bos.toByteArray().length <= size) {
                    result = quality;
                    break;
                }
                // Resetting keeps only the latest encoding in the stream, so its length is
                // measured on its own.
                bos.reset();
                quality -= 10;
                if (quality <= minq) {
                    break;
                }

                bitmp.compress(CompressFormat.JPEG, quality, bos);
            }

            try {
                bos.close();
            } catch (IOException e) {
            }

            return result;
        }
    }

    /**
     * Rewrites the file in place only when it is readable, writable and larger than size bytes;
     * whatever format the file had, it is replaced by JPEG data.
     */
    public static void reduceImageFileSize(File localpath, int size, int minq) {
        if (localpath != null && localpath.exists() && localpath.canWrite() && localpath.canRead() && localpath
            .length() > size && size > 0) {
            Bitmap bitmp = BitmapFactory.decodeFile(localpath.getPath());
            if (bitmp == null) {
                return;
            }

            int quality = getPreferQuality(bitmp, size, minq);
            // getPreferQuality returns minq when nothing fits, so a minq outside 0 to 100 leaves
            // the file unchanged here.
            if (quality > 100 || quality < 0) {
                return;
            }

            FileOutputStream out = null;

            try {
                out = new FileOutputStream(localpath);
                bitmp.compress(CompressFormat.JPEG, quality, out);
            } catch (Exception e) {
                ZtGameLog.e("BitmapUtil", "reduceImageFileSize error:" + e.getMessage());
            } finally {
                // The decoded bitmap is recycled here whether or not the write succeeded.
                bitmp.recycle();
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        ;
                    }
                }

            }
        }

    }

    /**
     * Mirrors across the vertical axis when horizontal is true, otherwise across the horizontal
     * axis; createBitmap shifts the negated coordinates back into place and filters the result,
     * and the source is not recycled.
     */
    public static Bitmap flip(Bitmap src, boolean horizontal) {
        Matrix m = new Matrix();
        if (horizontal) {
            m.postScale(-1.0F, 1.0F);
        } else {
            m.postScale(1.0F, -1.0F);
        }

        Bitmap flipBitmap = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), m, true);
        return flipBitmap;
    }

    /**
     * Always JPEG; imageQuality is passed straight to compress, which expects 0 to 100.
     */
    public static byte[] getBitmapBytes(Bitmap bitmap, int imageQuality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(CompressFormat.JPEG, imageQuality, out);
        byte[] result = out.toByteArray();

        try {
            out.close();
            return result;
        } catch (IOException e) {
            return result;
        }
    }

    /**
     * Scales both axes by scale and recycles the input, unless createBitmap handed back the same
     * instance, as it can for an unscaled immutable source; callers must stop using the input
     * after this call.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float scale) {
        if (bitmap == null) {
            return null;
        } else {
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            Matrix matrix = new Matrix();
            matrix.preScale(scale, scale);
            Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, false);
            if (scaledBitmap.equals(bitmap)) {
                return scaledBitmap;
            } else {
                bitmap.recycle();
                return scaledBitmap;
            }
        }
    }

    /**
     * Each pixel takes four bytes, so a 10x10 bitmap needs a 400-byte buffer; ints are written in
     * the buffer's default big-endian order, so each pixel lands as A, R, G, B bytes.
     */
    public static ByteBuffer toByteBuffer(Bitmap bitmap, boolean isDirect) {
        ByteBuffer buffer = null;
        if (isDirect) {
            buffer = ByteBuffer.allocateDirect(bitmap.getWidth() * bitmap.getHeight() * 4);
        } else {
            buffer = ByteBuffer.allocate(bitmap.getWidth() * bitmap.getHeight() * 4);
        }

        IntBuffer intBuffer = buffer.asIntBuffer();
        int[] intArray = toIntArray(bitmap);
        // Writing through the IntBuffer view advances only the view's position, so the returned
        // buffer is still at position 0 and ready to read.
        intBuffer.put(intArray);
        return buffer;
    }

    /**
     * Fits the aspect of pictureWidth by pictureHeight into the source, rounds the corners and
     * draws the source offset inside. The radius shrinks in proportion when the target ends up
     * smaller than the requested picture, unless forceOriginalSize is set.
     */
    public static Bitmap createRoundCornerImage(Bitmap source, int radius, int pictureWidth, int pictureHeight,
        boolean forceOriginalSize) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        int width = source.getWidth();
        int height = source.getHeight();
        int trgWidth;
        int trgHeight;
        // Example: a 200x100 source with a 300x150 request reaches the width > height branch,
        // giving 300*100/150 = 200 by 100.
        if (pictureWidth <= width && pictureHeight <= height) {
            trgWidth = pictureWidth;
            trgHeight = pictureHeight;
        } else if (pictureWidth > width) {
            if (pictureHeight <= height) {
                trgWidth = width;
                trgHeight = pictureHeight * width / pictureWidth;
            } else if (width > height) {
                trgWidth = pictureWidth * height / pictureHeight;
                trgHeight = height;
            } else {
                trgWidth = width;
                trgHeight = pictureHeight * width / pictureWidth;
            }
        } else {
            trgWidth = pictureWidth * height / pictureHeight;
            trgHeight = height;
        }

        Bitmap target = Bitmap.createBitmap(trgWidth, trgHeight, Config.ARGB_8888);
        Canvas canvas = new Canvas(target);
        RectF rectF = new RectF(0.0F, 0.0F, (float)trgWidth, (float)trgHeight);
        float newRadius = (float)radius;
        // For that 200x100 target, scale is min(200/300, 100/150), about 0.667, so a radius of 30
        // becomes 20.
        if (!forceOriginalSize && (trgWidth < pictureWidth || trgHeight < pictureHeight)) {
            float scale = Math.min(1.0F * (float)trgWidth / (float)pictureWidth, 1.0F * (float)trgHeight / (float)pictureHeight);
            newRadius = scale * (float)radius;
        }

        canvas.drawRoundRect(rectF, newRadius, newRadius, paint);
        paint.setXfermode(new PorterDuffXfermode(Mode.SRC_IN));
        // Example: a 200-wide source in a 150-wide target gets left = -25, cutting 25 pixels from
        // each side so the source is centred.
        float left = -Math.abs((float)(trgWidth - width)) / 2.0F;
        float top = -Math.abs((float)(trgHeight - height)) / 2.0F;
        canvas.drawBitmap(source, left, top, paint);
        return target;
    }

    /**
     * PNG is lossless and ignores imageQuality. The whole image is encoded into memory first and
     * then copied to the file in 1 KB chunks. Returns null for a recycled bitmap or on any
     * exception while writing.
     */
    public static File saveBitmapFileUsePNG(Bitmap bitmap, String filePath, int imageQuality) {
        if (bitmap.isRecycled()) {
            return null;
        } else {
            File file = new File(filePath);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bitmap.compress(CompressFormat.PNG, imageQuality, bos);

            try {
                // Try-with-resources closes the output before the input, and closes both even when
                // a write fails.
                try (BufferedInputStream is = new BufferedInputStream(new ByteArrayInputStream(bos.toByteArray()))) {
                    try (BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(file))) {
                        byte[] buff = new byte[1024];

                        int read;
                        while ((read = is.read(buff)) != -1) {
                            out.write(buff, 0, read);
                            out.flush();
                        }
                    }
                }
            } catch (Exception e) {
                ErrorLogger.logError(e, LogStringBuilder.newBuilder("Unexpected exception "), "BitmapUtil");
                return null;
            }

            return file;
        }
    }

    /**
     * The File is returned in every case, including after an IOException; that failure is only
     * logged, along with whether the parent directory exists and is writable.
     */
    public static File saveBitmapFile(Bitmap bitmap, String filePath, int imageQuality) {
        File file = new File(filePath);
        BufferedOutputStream outStream = null;

        try {
            outStream = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(CompressFormat.JPEG, imageQuality, outStream);
            outStream.flush();
        } catch (IOException e) {
            ZtGameLog.e("BitmapUtil", "Unexpected exception " + filePath + ", " + Log.getStackTraceString(e));
            File parent = new File(filePath).getParentFile();
            if (parent == null) {
                ZtGameLog.e("BitmapUtil", "Not exists file parent " + filePath);
            } else {
                ZtGameLog.e("BitmapUtil",
                    "Unexpected exception " + parent.exists() + ", " + parent.canWrite());
            }
        } finally {
            if (outStream != null) {
                try {
                    outStream.close();
                } catch (IOException e) {
                }
            }
        }

        return file;
    }

    /**
     * Unlike saveBitmapFile, a path that cannot be opened propagates as FileNotFoundException; the
     * stream is closed even if compress throws.
     */
    public static void saveToFileUseJPEG(Bitmap bitmap, String filePath, int imageQuality) throws FileNotFoundException {
        FileOutputStream os = new FileOutputStream(filePath);

        try {
            bitmap.compress(CompressFormat.JPEG, imageQuality, os);
        } finally {
            try {
                os.close();
            } catch (IOException e) {
            }

        }

    }

    /**
     * Returns null when the source cannot be read or yields no frame; otherwise extractThumbnail
     * post-processes the frame according to kind and may recycle it.
     */
    public static Bitmap createVideoFirstFrameThumbnail(String videoPath, int kind) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();

        try {
            retriever.setDataSource(videoPath);
            // A negative time lets the retriever ignore position and option and return whatever
            // frame it considers representative.
            bitmap = retriever.getFrameAtTime(-1L);
        } catch (IllegalArgumentException e) {
            ZtGameLog.e("system_thumbnail", Log.getStackTraceString(e));
        } catch (RuntimeException e) {
            ZtGameLog.e("system_thumbnail", Log.getStackTraceString(e));
        } finally {
            try {
                // release runs in finally, so the retriever is freed on every path.
                retriever.release();
            } catch (RuntimeException e) {
                ZtGameLog.e("system_thumbnail", Log.getStackTraceString(e));
            } catch (IOException e) {
                ZtGameLog.e("system_thumbnail", Log.getStackTraceString(e));
            }

        }

        if (bitmap == null) {
            return null;
        } else {
            return extractThumbnail(bitmap, kind);
        }
    }

    /**
     * kind 1 caps the longer side at 512 and kind 3 makes a 96x96 crop; every other kind returns
     * the frame untouched. For kinds 1 and 3, the input is recycled once a new bitmap is produced.
     */
    private static Bitmap extractThumbnail(Bitmap bitmap, int kind) {
        switch(kind) {
            case 1:
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                if (!((float)Math.max(width, height) > 512.0F)) {
                    return bitmap;
                } else {
                    // Example: a 1920x1080 frame is scaled by 512/1920, giving 512x288.
                    float scalePicture = 512.0F / (float)Math.max(width, height);
                    int widthTemp = Math.round((float)width * scalePicture);
                    int heightTemp = Math.round((float)height * scalePicture);
                    Bitmap bitmapResult = Bitmap.createScaledBitmap(bitmap, widthTemp, heightTemp, true);
                    bitmap.recycle();
                    return bitmapResult;
                }
            case 2:
            default:
                return bitmap;
            case 3:
                Bitmap bitmapResult = ThumbnailUtils.extractThumbnail(bitmap, 96, 96, 2);
                // The frame is recycled only if the extraction has not already done so.
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }

                return bitmapResult;
        }
    }

    /**
     * maxDiagonal is compared with the longer side, and a non-positive value disables scaling. The
     * result may be the source itself, a scaled bitmap or a copy, and the source is never
     * recycled.
     */
    public static Bitmap scale(Bitmap source, int maxDiagonal, Config config) {
        if (source == null) {
            return null;
        } else {
            int width = source.getWidth();
            int height = source.getHeight();
            // Nothing is done, not even a mutable copy, when the size is within bounds and config
            // is null or already matches.
            if (maxDiagonal > 0 && Math.max(width, height) > maxDiagonal || config != null && !source.getConfig().equals(config)) {
                if (maxDiagonal > 0 && width >= height && width > maxDiagonal) {
                    // Example: 2000x1000 with maxDiagonal 1000 becomes 1000x500.
                    height = height * maxDiagonal / width;
                    width = maxDiagonal;
                } else if (maxDiagonal > 0 && height > width && height > maxDiagonal) {
                    width = width * maxDiagonal / height;
                    height = maxDiagonal;
                }

                if (width != source.getWidth() || height != source.getHeight()) {
                    Bitmap bitmapResult = Bitmap.createScaledBitmap(source, width, height, true);
                    source = bitmapResult;
                }

                if (config == null) {
                    config = source.getConfig();
                }

                // A copy is also made when the bitmap is immutable, so this branch always returns
                // a mutable bitmap in the chosen config.
                if (!source.isMutable() || !source.getConfig().equals(config)) {
                    Bitmap bitmapResult = source.copy(config, true);
                    source = bitmapResult;
                }
            }

            return source;
        }
    }

    /**
     * Recycles the input whenever a new bitmap is made.
     */
    public static Bitmap scale(Bitmap bitmap, int pwidth, int pheight, Config config) {
        return scale(bitmap, pwidth, pheight, config, true);
    }

    /**
     * With recycle true, the input is recycled whenever a new bitmap replaces it. An intermediate
     * scaled bitmap is recycled after copying, whatever recycle says. When neither scaling nor a
     * copy is needed, the input is returned as is.
     */
    public static Bitmap scale(Bitmap bitmap, int pwidth, int pheight, Config config, boolean recycle) {
        if (bitmap == null) {
            return null;
        } else {
            if (config == null) {
                config = bitmap.getConfig();
            }

            boolean needRecycle = false;
            if (pwidth != bitmap.getWidth() || pheight != bitmap.getHeight()) {
                Bitmap bitmapResult = Bitmap.createScaledBitmap(bitmap, pwidth, pheight, true);
                if (recycle) {
                    bitmap.recycle();
                }

                bitmap = bitmapResult;
                needRecycle = true;
            }

            if (!bitmap.isMutable() || !bitmap.getConfig().equals(config)) {
                Bitmap bitmapResult = bitmap.copy(config, true);
                if (needRecycle || recycle) {
                    bitmap.recycle();
                }

                bitmap = bitmapResult;
            }

            return bitmap;
        }
    }

    /**
     * Rounds all four corners, then fills back in each corner whose flag is false: isLand the
     * top-left, isRight the top-right, isBottom the bottom-left and bisLand the bottom-right.
     * SRC_IN then keeps bitmap pixels only inside the drawn shape.
     */
    public static Bitmap createRoundCornerBitmap(Bitmap bitmap, int pixels, boolean isLand, boolean isRight,
        boolean isBottom, boolean bisLand) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        int color = -12434878;
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(rect);
        float roundPx = (float)pixels;
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);       // 设置矩形一样的颜色
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint); // 画矩形

        if (!isLand) {
            // This rect runs from the origin to (width - pixels, height - pixels), so it squares
            // the top-left corner while leaving the other three rounded.
            canvas.drawRect(0.0F, 0.0F, (float)(bitmap.getWidth() - pixels), (float)(bitmap.getHeight() - pixels), paint);
        }

        if (!isRight) {
            canvas.drawRect(roundPx, 0.0F, (float)bitmap.getWidth(), (float)(bitmap.getHeight() - pixels), paint);
        }

        if (!isBottom) {
            canvas.drawRect(0.0F, roundPx, (float)(bitmap.getWidth() - pixels), (float)bitmap.getHeight(), paint);
        }

        if (!bisLand) {
            canvas.drawRect(roundPx, roundPx, (float)bitmap.getWidth(), (float)bitmap.getHeight(), paint);
        }

        paint.setXfermode(new PorterDuffXfermode(Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    // Largest power of two not greater than inSampleSize (at least 1)
    private static int getRightInSampleSize(int inSampleSize) {
        int i;
        // Example: 6 steps i through 1, 2 and 4, then stops because 8 > 6, returning 4.
        for (i = 1; i * 2 <= inSampleSize; i *= 2) {
            ;
        }

        return i;
    }

    /**
     * When the source is wider than the target shape, crop also uses TOP and BOTTOM to select the
     * left and right edges.
     */
    public static enum BitmapCropMode {
        TOP,
        CENTER,
        BOTTOM;

        private BitmapCropMode() {
        }
    }
}
