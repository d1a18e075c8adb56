/*
 * Value holder for one task-stack entry: task id, base activity name, process name, handler and
 * last update time. Equality and hashing depend only on taskId, so two items with the same id but
 * different processes or timestamps count as the same entry in hash-based collections.
 */
package com.kwai.frog.game.combus.taskstack;

public class FrogTaskStackItem {
    public String getBaseActivityName() {
        return baseActivityName;
    }

    public String getProcessName() {
        return processName;
    }

    public FrogTaskHandler getTelleFenTaskListener() {
        return telleFenTaskListener;
    }

    public String getTaskId() {
        return taskId;
    }

    public long getUpdateTimestamp() {
        return updateTimestamp;
    }

    @Override
    public int hashCode() {
        // Requires a non-null taskId; a null id throws NullPointerException here, while equals
        // simply returns false for it.
        return 31 + taskId.hashCode();
    }

    public void setTelleFenTaskListener(FrogTaskHandler telleFenTaskListener) {
        this.telleFenTaskListener = telleFenTaskListener;
    }

    public void setUpdateTimestamp(long updateTimestamp) {
        this.updateTimestamp = updateTimestamp;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof FrogTaskStackItem) {
            // An item whose taskId is null equals nothing, not even itself.
            return taskId == null ? false : taskId.equals(((FrogTaskStackItem) obj).taskId);
        }
        return false;
    }

    private String taskId;

    private String processName;

    private String baseActivityName;

    private FrogTaskHandler telleFenTaskListener;

    private long updateTimestamp;

    public FrogTaskStackItem(String taskId, String baseActivityName, String processName, FrogTaskHandler telleFenTaskListener) {
        this.taskId = taskId;
        this.telleFenTaskListener = telleFenTaskListener;
        this.processName = processName;
        this.baseActivityName = baseActivityName;
    }

    /**
     * The four-argument constructor leaves updateTimestamp at 0; this one sets it after
     * delegating.
     */
    public FrogTaskStackItem(String taskId, String baseActivityName, String processName, FrogTaskHandler telleFenTaskListener, long updateTimestamp) {
        this(taskId, baseActivityName, processName, telleFenTaskListener);
        this.updateTimestamp = updateTimestamp;
    }
}
