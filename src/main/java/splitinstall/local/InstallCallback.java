/*
 * Carries one install request to the split service and maps its three outcomes onto the manager.
 * Completion records the modules and posts INSTALLED, a state update posts FAILED with the given
 * code, and a cancel repeats the same request.
 */
package splitinstall.local;

import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus;

import java.util.List;

import app.splitinstall.SessionCallback;

public final class InstallCallback implements SessionCallback {

    public final FakeSplitInstallManager manager;
    public final List<String> installedModules;
    public final List<String> deferredModules;
    public final long timestampMs;
    public final boolean skipNotify;
    public final List<String> modules;

    public InstallCallback(FakeSplitInstallManager manager,
                    List<String> installedModules,
                    List<String> deferredModules,
                    long timestampMs,
                    boolean skipNotify,
                    List<String> modules) {
        this.manager = manager;
        this.installedModules = installedModules;
        this.deferredModules = deferredModules;
        this.timestampMs = timestampMs;
        this.skipNotify = skipNotify;
        this.modules = modules;
    }

    @Override
    public void onComplete() {
        manager.deferModules(installedModules, deferredModules, timestampMs);
    }

    @Override
    public void onStateUpdate(int i) {
        // The received int becomes the error code, while bytes, modules and languages keep their
        // previous values.
        manager.postStateUpdate(SplitInstallSessionStatus.FAILED, i, null, null, null, null, null);
    }

    @Override
    public void onCancel() {
        // The repeat passes true, so its own callback skips this branch; a request started with
        // false is retried at most once.
        if (!skipNotify) {
            manager.requestInstall(modules, installedModules, deferredModules, timestampMs, true);
        }
    }
}
