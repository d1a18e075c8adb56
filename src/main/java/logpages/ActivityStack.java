package logpages;

import page.ActivityRecord;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The live activities of one task, oldest first.
 */
public class ActivityStack {
    public final int taskId;
    public final List<ActivityRecord> activities = new CopyOnWriteArrayList<>();

    public ActivityStack(int taskId) {
        this.taskId = taskId;
    }
}
