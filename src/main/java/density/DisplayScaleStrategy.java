/*
 * Decides whether a display counts as narrow and computes its scale.
 */
package density;

import android.util.DisplayMetrics;

public interface DisplayScaleStrategy {
    boolean isSmallWidth(DisplayMetrics displayMetrics);

    float getDensityScale(DisplayMetrics metrics);
}
