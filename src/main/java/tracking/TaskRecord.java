package tracking;

/**
 * One task as the start-up tracker saw it: name, state, whether it was the failing one, and when.
 */
public final class TaskRecord {
    public final String taskName;
    public final int state;
    public final boolean failed;
    public final long timestamp;

    public TaskRecord(String taskName, int state, boolean failed, long timestamp) {
        this.taskName = taskName;
        this.state = state;
        this.failed = failed;
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        return taskName + "(state " + state + (failed ? ", failed" : "") + ")";
    }
}
