/*
 * Moves each accepted value onto the given scheduler. accept only schedules an AcceptTask carrying
 * this consumer, the value and the code 6, then returns without waiting.
 */
package netcallback;

import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;

import app.transport.AcceptTask;

public class ScheduledConsumer<T> implements Consumer<T> {
    public final Consumer<T> downstream;

    public final Scheduler scheduler;

    public ScheduledConsumer(Consumer<T> downstream, Scheduler s) {
        this.downstream = downstream;
        this.scheduler = s;
    }


    @Override
    public void accept(T param) {
        this.scheduler.scheduleDirect(new AcceptTask(this, param, 6));
    }
}
