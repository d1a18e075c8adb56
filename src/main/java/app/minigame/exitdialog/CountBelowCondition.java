/*
 * Predicate over a stored Long count that is true while the count is below a fixed threshold; with
 * threshold 3, counts 0 to 2 give true.
 */
package app.minigame.exitdialog;

import kotlin.jvm.functions.Function1;

public final class CountBelowCondition implements Function1 {
    public final int threshold;

    public CountBelowCondition(int threshold) {
        this.threshold = threshold;
    }

    @Override
    public final Object invoke(Object count) {
        int threshold = this.threshold;
        return (Long) count < threshold;
    }
}
