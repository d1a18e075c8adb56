package androidx.work.impl.background.systemalarm;

/**
 * Where the async scheduler hooks into the alarm dispatch: the listener set in a is handed each
 * queued alarm item; null while the scheduler is off.
 */
public final class e_2 {
    public static volatile a_2 a;

    private e_2() {
    }

    /** Takes one queued alarm item. */
    public interface a_2 {
        void a(d item);
    }
}
