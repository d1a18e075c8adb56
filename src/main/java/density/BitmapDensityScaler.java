/*
 * Implements DisplayScaleStrategy around a width threshold in density-independent pixels. It can
 * also overwrite Bitmap's static sDefaultDensity field by reflection.
 */
package density;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import com.velbeno.gifshow.log.AppUtils2;

import java.lang.reflect.Field;

public class BitmapDensityScaler implements DisplayScaleStrategy {
    public int widthThreshold;

    public BitmapDensityScaler(int widthThreshold) {
        this.widthThreshold = widthThreshold;
    }

    @Override // density.DisplayScaleStrategy
    public boolean isSmallWidth(DisplayMetrics displayMetrics) {
        // Pixel width divided by density gives the width in dp, truncated; 1080 px at density 3 is
        // 360, which is below a threshold of 375.
        return ((int) (displayMetrics.widthPixels / displayMetrics.density)) < this.widthThreshold;
    }

    @Override // density.DisplayScaleStrategy
    public float getDensityScale(DisplayMetrics metrics) {
        // Maps the threshold onto the pixel width: 1080 px with a threshold of 360 gives 3.0.
        return (metrics.widthPixels * 1.0f) / this.widthThreshold;
    }

    // Returns true when Bitmap's default density could not be changed.
    public boolean setDensity(float scale) {
        boolean density = true;
        try {
            Class<?> cls = Bitmap.class;
            // Converts the scale to dpi on the 160 baseline, so 3.0 becomes 480.
            int densityDpi = (int) (scale * 160.0f);
            Field field = null;
            // Searches Bitmap and then its superclasses for the field; running out of classes
            // throws, and the catch turns that into a true return.
            while (field == null) {
                try {
                    field = cls.getDeclaredField("sDefaultDensity");
                } catch (NoSuchFieldException e) {
                    cls = cls.getSuperclass();
                }
                if (cls == null) {
                    throw new RuntimeException();
                }
            }
            field.setAccessible(true);
            field.set(null, Integer.valueOf(densityDpi));
        } catch (Throwable throwable) {
            throwable.getMessage();
            int defaultValue = AppUtils2.defaultValue;
            density = false;
        }
        return !density;
    }
}
