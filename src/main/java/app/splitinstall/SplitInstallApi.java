/*
 * Declares the split-install operations in use: querying installed languages and modules,
 * cancelling a session by id through a Play services Task, and registering a state listener.
 */
package app.splitinstall;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;

import java.util.Set;

public interface SplitInstallApi {
    Set<String> getInstalledLanguages();
    Set<String> getInstalledModules();
    Task<Void> cancelInstall(int sessionId);
    void registerListener(final SplitInstallStateUpdatedListener listener);
}
