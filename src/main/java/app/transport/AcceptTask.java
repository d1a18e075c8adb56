package app.transport;

import netcallback.ScheduledConsumer;

/**
 * Hands one value to a scheduled consumer's downstream, on the thread that runs this task.
 */
public final class AcceptTask implements Runnable {

    public final ScheduledConsumer<Object> consumer;
    public final Object param;
    public final int type;

    @SuppressWarnings("unchecked")
    public AcceptTask(ScheduledConsumer<?> consumer, Object param, int type) {
        this.consumer = (ScheduledConsumer<Object>) consumer;
        this.param = param;
        this.type = type;
    }

    @Override
    public void run() {
        try {
            this.consumer.downstream.accept(this.param);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
