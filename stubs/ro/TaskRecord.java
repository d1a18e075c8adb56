// Stand-in for a task scheduler's run record (ro, obfuscated library, not served here): the task's options and its times.
package ro;

public class TaskRecord {
    /** The task's scheduling options. */
    public final TaskOptions options;
    /** When the task was queued and when it started, in milliseconds. */
    public long c;
    public long e;

    public TaskRecord(TaskOptions options) {
        this.options = options;
    }
}
