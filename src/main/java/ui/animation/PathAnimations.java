/*
 * Static animation helpers: a color lookup memoized in a shared sparse array keyed by resource id,
 * and a builder for linear ObjectAnimators on a listener's phase properties, whose duration grows
 * with the distance between the first and last fraction.
 */
package ui.animation;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Path;
import android.util.SparseIntArray;
import android.view.animation.LinearInterpolator;

import com.kwai.library.widget.refresh.utils.PathPhaseUpdateListener;

public class PathAnimations {

    /**
     * -1 serves as the not-cached marker, so a color whose value is -1 is never treated as cached
     * and is fetched again on every call.
     */
    public static SparseIntArray sCache = new SparseIntArray();

    public static Path path;

    public static int getCachedValue(Context context, int id) {
        int value = sCache.get(id, -1);
        if (value == -1) {
            value = res.ColorResources.getColor(context, id);
            sCache.put(id, value);
        }
        return value;
    }

    public static ValueAnimator createPhaseAnimator(
            PathPhaseUpdateListener listener,
            boolean reversed,
            float ... fractions) {
        // ObjectAnimator sets "phaseReverse" or "phase" on the listener by reflection, through its
        // matching setter such as setPhase.
        ValueAnimator animator =
                ObjectAnimator.ofFloat(listener, reversed ? "phaseReverse" : "phase", fractions);

        final int count = fractions.length;
        // 533 ms per unit of distance between the first and last fraction, with middle values
        // ignored; for example, 0.25 to 1 gives 0.75 * 533, truncated to 399 ms, and a single
        // fraction gets the full 533 ms.
        final long duration = count > 1
                ? (long) (Math.abs(fractions[0] - fractions[count - 1]) * 533L)
                : 533L;

        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(duration);
        return animator;
    }
}
