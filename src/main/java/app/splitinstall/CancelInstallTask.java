/*
 * Asks the bound split-install service to cancel one session. It passes the package name, the
 * session id and a bundle carrying a version code, together with a CancelInstallCallback that
 * completes the given source when the service answers. A RemoteException from the call is logged
 * and fails the source instead.
 */
package app.splitinstall;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import internal.RemoteTask;
import internal.SplitInstallRemoteService;

public final class CancelInstallTask extends RemoteTask {
    public final SplitInstallManager manager;
    public final int sessionId;
    public final TaskCompletionSource source;

    public CancelInstallTask(SplitInstallManager manager, TaskCompletionSource taskCompletionSource, int sessionId, TaskCompletionSource source) {
        super(taskCompletionSource);
        this.manager = manager;
        this.sessionId = sessionId;
        this.source = source;
    }

    @Override
    public final void run() {
        try {
            SplitInstallManager manager = this.manager;
            // The cast further down assumes the connected interface is a
            // SplitInstallRemoteService.
            IInterface service = manager.service.serviceInterface;
            String packageName = this.manager.packageName;
            int sessionId = this.sessionId;
            Bundle bundle = new Bundle();
            bundle.putInt("playcore_version_code", 11004);
            ((SplitInstallRemoteService) service).cancelInstall(packageName, sessionId, bundle, new CancelInstallCallback(manager, source));
        } catch (RemoteException e) {
            SplitInstallManager.LOGGER.error(e, "cancelInstall(%d)", Integer.valueOf(this.sessionId));
            // The remote error is wrapped so the task fails with an unchecked exception that
            // carries it.
            this.source.trySetException(new RuntimeException(e));
        }
    }
}
