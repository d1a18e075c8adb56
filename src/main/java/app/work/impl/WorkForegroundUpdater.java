/*
 * Holds what foreground promotion needs: the ForegroundProcessor, stored in taskExecutor, the
 * TaskExecutor, stored in taskRunner, and the work spec DAO taken from the database;
 * WorkForegroundRunnable reads the processor and the DAO.
 */
package app.work.impl;

import androidx.work.impl.WorkDatabase;

import app.async.TaskExecutor;
import foreground.ForegroundProcessor;
import model.WorkSpecDao;
import work.ForegroundUpdater;
import work.Logger;

public class WorkForegroundUpdater implements ForegroundUpdater {
    static {
        Logger.setTag("WMFgUpdater");
    }

    public final TaskExecutor taskRunner;
    public final ForegroundProcessor taskExecutor;
    public final WorkSpecDao workSpecDao;

    public WorkForegroundUpdater(WorkDatabase workDatabase, ForegroundProcessor foregroundProcessor, TaskExecutor taskExecutor) {
        this.taskExecutor = foregroundProcessor;
        this.taskRunner = taskExecutor;
        this.workSpecDao = workDatabase.r();
    }
}
