/*
 * RxJava consumer for each timer tick; it reports a heartbeat through reportTrigger with mask 3,
 * so the trigger type is "normal".
 */
package app.usage;

import io.reactivex.functions.Consumer;

public final class TimerTickConsumer<T> implements Consumer<Long> {
    public static final TimerTickConsumer INSTANCE = new TimerTickConsumer();

    @Override
    public final void accept(Long it) {
        AppUsageTracker.reportTrigger(AppUsageTracker.INSTANCE, null, null, 3);
    }
}
