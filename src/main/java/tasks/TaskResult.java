package tasks;

/**
 * The value a finished task hands on to its continuation.
 */
public final class TaskResult {
    private final Object mValue;

    public TaskResult(Object value) {
        mValue = value;
    }

    public Object getValue() {
        return mValue;
    }
}
