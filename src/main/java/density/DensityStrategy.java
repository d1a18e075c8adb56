package density;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Scales the app to a design width: the target density makes the screen's width exactly
 * designWidthDp wide in dp.
 */
public class DensityStrategy {
    public final int designWidthDp;

    public DensityStrategy(int designWidthDp) {
        this.designWidthDp = designWidthDp;
    }

    public boolean isEnabled(DisplayMetrics metrics) {
        return designWidthDp > 0 && widthOf(metrics) > 0;
    }

    public float calculateDensity(DisplayMetrics metrics) {
        return widthOf(metrics) / (float) designWidthDp;
    }

    /** Whether the target density is the system's own, so nothing needs adapting. */
    public boolean matchesSystem(float targetDensity) {
        return Math.abs(targetDensity - Resources.getSystem().getDisplayMetrics().density) < 0.01F;
    }

    /** The width the design width is laid over. */
    protected int widthOf(DisplayMetrics metrics) {
        return metrics.widthPixels;
    }
}
