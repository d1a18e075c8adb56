/*
 * Predicate over a stored millisecond timestamp that is true once more than the given number of
 * hours have passed; for 2 hours the gap must exceed 7,200,000 ms.
 */
package app.minigame.exitdialog;

import kotlin.jvm.functions.Function1;

public final class ElapsedHoursCondition implements Function1 {
    public final int hours;

    public ElapsedHoursCondition(int hours) {
        this.hours = hours;
    }

    @Override
    public final Object invoke(Object o) {
        int hours = this.hours;
        long lastTs = (Long) o;
        // Widening to long before multiplying keeps large hour values from overflowing int.
        return System.currentTimeMillis() - lastTs > ((long) hours) * 3600000;
    }
}
