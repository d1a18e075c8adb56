/*
 * Density policy for a fixed target width. The screen's shorter side is measured in pixels, and
 * the scale is that side divided by widthThreshold. A screen counts as small when that side, in
 * density-independent units, falls below widthThreshold. Each step logs its inputs.
 */
package game.display;

import android.util.DisplayMetrics;

import app.device.DeviceInfo2;
import app.logging2.LogManager3;
import density.BitmapDensityScaler;

public class FixedWidthConfig extends BitmapDensityScaler {

    public FixedWidthConfig(int widthThreshold) {
        super(widthThreshold);
    }

    @Override
    public float getDensityScale(DisplayMetrics displayMetrics) {
        // Float division keeps fractions. For example, a 1080-pixel short side with widthThreshold
        // 400 gives a scale of 2.7.
        float density = (float) (getShortSide(displayMetrics)) / (widthThreshold);
        return density;
    }

    @Override
    public boolean isSmallWidth(DisplayMetrics displayMetrics) {
        int width = getShortSide(displayMetrics);
        // Pixels divided by density give dp, truncated by the int cast. For example, 1080 px at
        // density 2.75 is 392 dp, so a threshold of 400 makes the screen small.
        int originalWidth = (int) (width / displayMetrics.density);
        boolean result = originalWidth < widthThreshold;
        LogManager3.INSTANCE.debug("GameFixedWidthConfig", "density=" + displayMetrics.density + ", originalWidth=" + originalWidth + ", targetScreenWidth" + widthThreshold
                + ", result=" + result);
        return result;
    }

    public final int getShortSide(DisplayMetrics displayMetrics) {
        // 取宽高较小值
        LogManager3.INSTANCE.debug("GameFixedWidthConfig", "orientation =" + DeviceInfo2.application.getResources().getConfiguration().orientation + ", displayMetrics.widthPixels=" + displayMetrics.widthPixels + ", displayMetrics.heightPixels=" + displayMetrics.heightPixels);
        // The shorter side is used so the result is the same in either orientation.
        int width = displayMetrics.widthPixels <= displayMetrics.heightPixels ? displayMetrics.widthPixels
                : displayMetrics.heightPixels;
        if (displayMetrics.widthPixels > displayMetrics.heightPixels) {
            LogManager3.INSTANCE.warn("GameFixedWidthConfig", "width is bigger than height");
        }
        return width;
    }

}
