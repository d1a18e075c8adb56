/*
 * Progress updater whose constructor keeps neither argument; loading the class only passes
 * "WorkProgressUpdater" to Logger.setTag.
 */
package app.work.impl;

import androidx.work.impl.WorkDatabase;

import app.async.TaskExecutor;
import work.Logger;
import work.ProgressUpdater;

public class WorkProgressUpdater implements ProgressUpdater {
    static {
        Logger.setTag("WorkProgressUpdater");
    }
    public WorkProgressUpdater(WorkDatabase workDatabase, TaskExecutor taskExecutor) {
    }
}
