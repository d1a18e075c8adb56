package trace;

/**
 * Hands each writing thread its own encoders.
 */
public final class ThreadEncoders {
    public static final ThreadLocal<WorkerTracer> threadLocal = ThreadLocal.withInitial(WorkerTracer::new);

    private ThreadEncoders() {
    }
}
