/*
 * Reconfigures a bitmap in place, choosing between the platform call and a native hooker by API
 * level and the bitmap's mBuffer field, and prints any failure instead of throwing it.
 */
package app.util7;

import android.graphics.Bitmap;
import android.os.Build;

import com.kwai.library.NativeBitmapHooker;

import reflect.RequestUtils;

public class BitmapReconfigurer {
    public static void reconfigureBitmap(Bitmap bitmap, int width, int height, Bitmap.Config config) {
        try {
            // The native path is used only on API 23 to 25 when mBuffer reads null; every other
            // level, or a non-null mBuffer, uses Bitmap.reconfigure.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1 || RequestUtils.getFieldValue(bitmap, "mBuffer") != null) {
                bitmap.reconfigure(width, height, config);
            } else {
                NativeBitmapHooker.hooker.reconfigure(bitmap, width, height, config);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
