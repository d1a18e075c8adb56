/*
 * Runs after the simulated download and picks how it ends. It fails with NETWORK_ERROR when the
 * cancelled flag is set, passes the request to the split service when one exists, or else records
 * the modules directly.
 */
package splitinstall.local;

import com.google.android.play.core.splitinstall.model.SplitInstallErrorCode;
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus;

import java.util.List;

import splitinstall.ResourceLoadComparator;

public final class SplitInstallNotifyTask implements Runnable {
  public final FakeSplitInstallManager manager;
  public final List<String> modules;
  public final List<String> installedModules;
  public final List<String> requestedModules;
  public final long timestampMs;

  public SplitInstallNotifyTask(
      FakeSplitInstallManager manager,
      List<String> modules,
      List<String> installedModules,
      List<String> requestedModules,
      long timestampMs) {
    this.manager = manager;
    this.modules = modules;
    this.installedModules = installedModules;
    this.requestedModules = requestedModules;
    this.timestampMs = timestampMs;
  }

  @Override
  public void run() {
    if (manager.cancelled.get()) {
      manager.postStateUpdate(
          SplitInstallSessionStatus.FAILED,
          SplitInstallErrorCode.NETWORK_ERROR,
          null,
          null,
          null,
          null,
          null);
    } else if (((ResourceLoadComparator) manager.splitService).getSplitService() != null) {
      // false lets this request's InstallCallback repeat it once on cancel.
      manager.requestInstall(modules, installedModules, requestedModules, timestampMs, false);
    } else {
      // With no split service, installation is simulated by recording the modules and posting
      // INSTALLED.
      manager.deferModules(installedModules, requestedModules, timestampMs);
    }
  }
}
