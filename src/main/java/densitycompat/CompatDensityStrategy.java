package densitycompat;

import android.util.DisplayMetrics;

import density.DensityStrategy;

/**
 * The design-width strategy for screens that may start in landscape: the shorter side is laid over
 * the design width, so the density does not change with the orientation.
 */
public class CompatDensityStrategy extends DensityStrategy {

    public CompatDensityStrategy(int designWidthDp) {
        super(designWidthDp);
    }

    @Override
    protected int widthOf(DisplayMetrics metrics) {
        return Math.min(metrics.widthPixels, metrics.heightPixels);
    }
}
