package trace;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The trace of one init stage: which strategy ran it and the stat of each traced task, by name.
 * It is reported once, delayMillis after the stage's strategy is built.
 */
public class TraceRecord {
    public static final long delayMillis = 30000L;

    public boolean disabled;
    public final ScheduleInfo scheduleInfo = new ScheduleInfo();
    public final transient Map<String, TaskStat> taskStats = new ConcurrentHashMap<>();

    /**
     * The stage, its strategy's type and its tasks in the order they were scheduled.
     */
    public static class ScheduleInfo {
        public String scheduleName;
        public int strategy;
        public final List<TaskStat> scheduleTaskArray = new ArrayList<>();
    }
}
