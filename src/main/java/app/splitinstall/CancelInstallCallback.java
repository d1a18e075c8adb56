/*
 * Finishes a cancel request's task with a null result when the service calls back.
 */
package app.splitinstall;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class CancelInstallCallback extends InstallCallback {
    public CancelInstallCallback(SplitInstallManager manager, TaskCompletionSource taskCompletionSource) {
        super(manager, taskCompletionSource);
    }

    @Override
    public final void onCancelInstall(int sessionId, Bundle bundle) {
        // The base handling removes the task from the service connection and logs the session
        // before the result is set.
        super.onCancelInstall(sessionId, bundle);
        taskSource.trySetResult(null);
    }
}
