/*
 * Turns drawables into bitmaps and writes bitmaps to files. drawableToBitmap reuses a
 * BitmapDrawable's own bitmap, or else renders the drawable into a new bitmap at its intrinsic
 * size. saveBitmapToFile always writes JPEG and hands IO errors to ThrowableUtil instead of
 * throwing. saveBitmapWithFormat picks JPEG or PNG from the path's extension and throws for any
 * other extension.
 */
package app.util7;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.velbeno.utility.FileNameUtils;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.ThrowableUtil;

import fileio.FileUtils2;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

public abstract class DrawableConverter {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        new Paint(7);
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // The drawable's own bitmap is returned rather than a copy, so the caller shares it with
        // the drawable.
        if ((drawable instanceof BitmapDrawable) && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        // Opaque drawables use RGB_565, at 2 bytes per pixel instead of
        // 4.
        if (drawable.getOpacity() == PixelFormat.OPAQUE) {
            config = Bitmap.Config.RGB_565;
        }
        // Bitmap.createBitmap throws if either intrinsic dimension is not positive, as with a
        // drawable that reports -1 for no intrinsic size.
        Bitmap createBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), config);
        Canvas canvas = new Canvas(createBitmap);
        // This changes the drawable's bounds to the full bitmap so that it fills the bitmap, and
        // the new bounds stay on the drawable after the call.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return createBitmap;
    }

    /**
     * The last argument is the JPEG quality, 0 to 100. The File is returned even when writing
     * failed, so its return does not prove the file was written.
     */
    public static File saveBitmapToFile(Bitmap bitmap, String str, int i) {
        File file = new File(str);
        BufferedOutputStream bufferedOutputStream = null;
        try {
            bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.JPEG, i, bufferedOutputStream);
            bufferedOutputStream.flush();
        } catch (IOException e) {
            ThrowableUtil.handle(e);
            File parentFile = new File(str).getParentFile();
            if (parentFile != null) {
                parentFile.exists();
                parentFile.canWrite();
            }
        } finally {
            // Closing runs on both success and failure, and an error from close is ignored.
            if (bufferedOutputStream != null) {
                try {
                    bufferedOutputStream.close();
                } catch (IOException unused) {
                }
            }
        }
        return file;
    }

    /**
     * The last argument is the quality, which PNG ignores because it is lossless.
     * FileNotFoundException comes from opening the stream when the path can't be created or
     * written.
     */
    public static void saveBitmapWithFormat(Bitmap bitmap, String str, int i) throws FileNotFoundException {
        String extension = FileNameUtils.getExtension(str);
        Charset charset = FileUtils2.DEFAULT_CHARSET;
        Bitmap.CompressFormat compressFormat = null;
        if (TextUtils.matchesAny(extension, "jpg", "jpeg")) {
            compressFormat = Bitmap.CompressFormat.JPEG;
        } else if (TextUtils.matchesAny(extension, "png")) {
            compressFormat = Bitmap.CompressFormat.PNG;
        }
        if (compressFormat != null) {
            FileOutputStream fileOutputStream = new FileOutputStream(str);
            try {
                bitmap.compress(compressFormat, i, fileOutputStream);
                // The finally block still closes the stream after this return.
                return;
            } finally {
                try {
                    fileOutputStream.close();
                } catch (IOException unused) {
                }
            }
        } else {
            // The IOException reaches callers unchecked through rethrow. The throw keyword only
            // satisfies the compiler, since rethrow never returns.
            throw DrawableConverter.<RuntimeException>rethrow(new IOException("Unknown file extension"));
        }
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so no ClassCastException happens here.
        throw (T) thrown;
    }
}
