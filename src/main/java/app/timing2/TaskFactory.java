/*
 * Process-wide factory, created on first use, that validates a runnable and a name and wraps them
 * in a TimedTask with a sequence number.
 */
package app.timing2;

import android.text.TextUtils;

public class TaskFactory {

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    public static volatile TaskFactory instance;

    public long sequence;

    public static TaskFactory getInstance() {
        if (instance == null) {
            synchronized (TaskFactory.class) {
                if (instance == null) {
                    instance = new TaskFactory();
                }
            }
        }
        return instance;
    }

    public TimedTask newTask(final Runnable task, final String name, int priority) {
        if (task == null || TextUtils.isEmpty(name)) {
            throw new IllegalArgumentException("illegal params");
        }

        // Locking on the factory makes ++sequence atomic, so concurrent callers get distinct ids
        // starting at 1.
        synchronized (this) {
            final TimedTask timedTask = new TimedTask(task, name, ++sequence, priority);
            return timedTask;
        }
    }
}
