/*
 * Simulates a download by posting three DOWNLOADING updates one sleep interval apart. It stops if
 * the session was canceled or failed meanwhile, and otherwise queues SplitInstallNotifyTask on the
 * manager's executor.
 */
package splitinstall.local;

import android.os.SystemClock;

import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus;

import java.util.List;

public final class SplitInstallPollTask implements Runnable {

  public final FakeSplitInstallManager manager;
  public final long totalTimeMs;
  public final List<String> modules;
  public final List<String> extraModules;
  public final List<String> deferredModules;

  public SplitInstallPollTask(
      FakeSplitInstallManager manager,
      long totalTimeMs,
      List<String> modules,
      List<String> extraModules,
      List<String> deferredModules) {
    this.manager = manager;
    this.totalTimeMs = totalTimeMs;
    this.modules = modules;
    this.extraModules = extraModules;
    this.deferredModules = deferredModules;
  }

  @Override
  public void run() {
    long lastProgress = 0;
    final int numberOfSteps = 3;
    for (int i = 0; i < numberOfSteps; i++) {
      // Adds a third of the total each step, capped at the total; e.g. 1000 gives 333, 666, 999,
      // so progress ends just below the total.
      lastProgress = Math.min(totalTimeMs, lastProgress + (totalTimeMs / numberOfSteps));
      manager.postStateUpdate(
          SplitInstallSessionStatus.DOWNLOADING,
          /* errorCode= */ FakeSplitInstallManager.NO_ERROR_CODE,
          lastProgress,
          totalTimeMs,
          null,
          null,
          null);
      SystemClock.sleep(FakeSplitInstallManager.SLEEP_INTERVAL_MS);
      // Read after the sleep, so a cancel or failure posted meanwhile stops further progress and
      // the install step.
      @SplitInstallSessionStatus int status = manager.currentState().getStatus();
      if (status == SplitInstallSessionStatus.CANCELING
          || status == SplitInstallSessionStatus.CANCELED
          || status == SplitInstallSessionStatus.FAILED) {
        return;
      }
    }
    manager.executor.execute(
        new SplitInstallNotifyTask(manager, modules, extraModules, deferredModules, totalTimeMs));
  }
}
