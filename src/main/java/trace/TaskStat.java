package trace;

/**
 * One traced task of a stage: its name, thread kind, state (1 scheduled, 2 started, 3 finished,
 * 4 circulated) and times.
 */
public class TaskStat {
    public String name;
    public int state;
    public boolean isAsync;
    public long taskInitTime;
    public long taskScheduleTime;
    public long cpuTime;
    public long wallTime;
}
