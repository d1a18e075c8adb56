package androidx.work.impl.background.systemalarm;

/**
 * Where the async scheduler hooks into the alarm dispatch: the listener set here is handed each
 * queued alarm item; null while the scheduler is off.
 */
public final class AlarmListenerHolder {
    public static volatile Listener listener;

    private AlarmListenerHolder() {
    }

    /** Takes one queued alarm item. */
    public interface Listener {
        void a(WorkItem item);
    }
}
