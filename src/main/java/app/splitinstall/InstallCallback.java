/*
 * Base service callback that removes the pending task from the service connection and logs the
 * event, for each of the three events it handles. Subclasses such as CancelInstallCallback also
 * complete the task.
 */
package app.splitinstall;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

import internal.SplitInstallServiceCallback;

import java.util.List;

public class InstallCallback extends SplitInstallServiceCallback {
    public final SplitInstallManager manager;
    /**
     * Identifies which pending task to remove; this base class never sets its result.
     */
    public final TaskCompletionSource taskSource;

    public InstallCallback(SplitInstallManager manager, TaskCompletionSource taskCompletionSource) {
        this.manager = manager;
        this.taskSource = taskCompletionSource;
    }

    @Override
    public void onCancelInstall(int sessionId, Bundle info) {
        manager.service.removeTask(taskSource);
        SplitInstallManager.LOGGER.info("onCancelInstall(%d)", sessionId);
    }

    @Override
    public void onGetSessionStates(List list) {
        manager.service.removeTask(taskSource);
        SplitInstallManager.LOGGER.info("onGetSessionStates");
    }

    @Override
    public void onStartInstall(int sessionId, Bundle info) {
        manager.service.removeTask(taskSource);
        SplitInstallManager.LOGGER.info("onStartInstall(%d)", sessionId);
    }
}
