/*
 * Keeps one shared session snapshot in an atomic reference and changes it by building a new
 * PluginSpec and swapping it in with compare-and-set, inside methods synchronized on this manager.
 * Each successful swap is posted to the main thread as a StateNotifyTask. In the install flow,
 * SplitInstallPollTask posts progress, and SplitInstallNotifyTask then either calls
 * requestInstall, whose InstallCallback reports the outcome, or calls deferModules directly. The
 * module sets merge what the provider reports with what this manager has recorded.
 */
package splitinstall.local;

import prefs.PrefsWriter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ralnetra.engine.view.StateNotifyTask;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.splitinstall.SplitInstallException;
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;
import com.google.android.play.core.splitinstall.internal.zzbx;
import com.google.android.play.core.splitinstall.model.SplitInstallErrorCode;
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus;

import common.ExperimentHelper;

import core.ResourceInjectComparator;
import core.WebPerformanceStats;

import executors.ProtoModel;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import app.splitinstall.PluginSpec;
import splitinstall.ReportService;
import splitinstall.ResourceLoadComparator;
import splitinstall.ServiceRegistry;
import app.splitinstall.SplitInstallApi;

/**
 * A fake split install manager. On certain split install operations, keeps track of the current
 * session state and posts the modifications to the main thread.
 */
public class FakeSplitInstallManager implements SplitInstallApi {

  public static final int NO_ERROR_CODE  = 0;

  /** Duration of time slept between each download progress update. */
  public static final long SLEEP_INTERVAL_MS = TimeUnit.SECONDS.toMillis(1);

  public final Context appContext;
  public final File storageDir;
  public final ReportService moduleProvider;
  public final WebPerformanceStats splitInfo;
  public final Executor executor;
  public final ResourceInjectComparator fileManager;
  public final Handler mainHandler = new Handler(Looper.getMainLooper());
  /**
   * Null until the first update, when applyTo starts from an all-zero session. Each update stores
   * a new PluginSpec, so comparing references shows whether another update was published in
   * between.
   */
  public final AtomicReference<PluginSpec> sessionState = new AtomicReference<>();
  public final Set<String> completedModules = PrefsWriter.newSet();
  public final Set<String> deferredModules = PrefsWriter.newSet();
  /**
   * When set, SplitInstallNotifyTask fails the session with NETWORK_ERROR instead of installing.
   */
  public final AtomicBoolean cancelled = new AtomicBoolean(false);
  public final ExperimentHelper listeners;
  public final ExperimentHelper pendingListeners;
  public final ServiceRegistry splitService;

  public FakeSplitInstallManager(
      Context appContext,
      File storageDir,
      ReportService moduleProvider,
      WebPerformanceStats splitInfo) {
    this.appContext = appContext;
    this.storageDir = storageDir;
    this.moduleProvider = moduleProvider;
    this.splitInfo = splitInfo;
    this.executor = ProtoModel.getExecutor();
    this.fileManager = new ResourceInjectComparator(appContext);
    this.listeners = new ExperimentHelper(1);
    this.pendingListeners = new ExperimentHelper(1);
    this.splitService = ResourceLoadComparator.INSTANCE;
  }

  @Override
  public Set<String> getInstalledModules() {
    // A new set is built on each call, so a name reported by both sources appears once and callers
    // cannot change the manager's own sets.
    Set<String> installedModules = new HashSet<>();
    installedModules.addAll(moduleProvider.getModuleNames());
    installedModules.addAll(completedModules);
    return installedModules;
  }

  @Override
  public Set<String> getDeferredModules() {
    Set<String> installedModules = new HashSet<>();
    // A null deferred list from the provider counts as none.
    if (moduleProvider.getDeferredModuleNames() != null) {
      installedModules.addAll(moduleProvider.getDeferredModuleNames());
    }
    installedModules.addAll(deferredModules);
    return installedModules;
  }

  @Override
  public Task<Void> cancelInstall(int sessionId) {
    try {
      PluginSpec newState;
      // Locks the same monitor as updateState, so the snapshot read, the decision and the swap
      // cannot interleave with it.
      synchronized (this) {
        PluginSpec oldState = currentState();
        CancelSessionCallable callable = new CancelSessionCallable(oldState, sessionId);
        // A zzbx raised here is caught below and returned as a failed Task built from
        // e.zzb(SplitInstallException.class), with the state left unchanged.
        newState = (PluginSpec) zzbx.zzc(callable);
        // Only publish the canceled state if no one else changed the state meanwhile.
        while (!sessionState.compareAndSet(oldState, newState)) {
          // compareAndSet fails only when the reference no longer equals oldState, so this exits
          // at once and drops the cancel rather than overwrite a newer state.
          if (sessionState.get() != oldState) {
            newState = null;
            break;
          }
        }
      }
      if (newState != null) {
        mainHandler.post(new StateNotifyTask(this, newState, 3));
      }
      return Tasks.forResult(null);
    } catch (zzbx e) {
      return Tasks.forException(e.zzb(SplitInstallException.class));
    }
  }

  @Override
  public void registerListener(SplitInstallStateUpdatedListener listener) {
    synchronized (listeners) {
      ((Set) listeners.items).add(listener);
    }
  }

  public PluginSpec currentState() {
    return sessionState.get();
  }

  /** Atomically updates the current session state based on the specified update. */
  public synchronized PluginSpec updateState(StateUpdater update) {
    PluginSpec existingState = currentState();
    // Only SessionStateUpdate is accepted; any other StateUpdater fails here with
    // ClassCastException.
    SessionStateUpdate sessionUpdate = (SessionStateUpdate) update;
    PluginSpec desiredState = sessionUpdate.applyTo(existingState);
    while (true) {
      if (sessionState.compareAndSet(existingState, desiredState)) {
        return desiredState;
      }
      // Null tells postStateUpdate that another writer replaced the snapshot, so nothing is
      // published or notified.
      if (sessionState.get() != existingState) {
        return null;
      }
    }
  }

  /**
   * Records the {@code modules} as installed and the {@code pendingDeferredModules} as deferred,
   * then posts the installed state.
   */
  public void deferModules(
      final List<String> modules, final List<String> pendingDeferredModules, final long totalBytes) {
    // Recorded before posting, so getInstalledModules already lists these modules when INSTALLED
    // reaches listeners.
    completedModules.addAll(modules);
    deferredModules.addAll(pendingDeferredModules);
    postStateUpdate(
        SplitInstallSessionStatus.INSTALLED,
        /* errorCode= */ NO_ERROR_CODE,
        totalBytes,
        totalBytes,
        null,
        null,
        null);
  }

  /**
   * Keeps the part before the first ".config."; e.g. "base.config.xxhdpi" gives "base", and a name
   * without it is returned whole.
   */
  public static String stripConfigSuffix(String str) {
    return str.split("\\.config\\.", 2)[0];
  }

  /**
   * The service receives finalModules; the InstallCallback gets the rest, with totalBytes as its
   * byte count and shouldContinue as skipNotify.
   */
  public void requestInstall(
      List<String> finalModules,
      List<String> installedModules,
      List<String> outCancelable,
      long totalBytes,
      boolean shouldContinue) {
    ((ResourceLoadComparator) splitService)
        .getSplitService()
        .fetchInstall(finalModules,
                new InstallCallback(this, installedModules, outCancelable, totalBytes, shouldContinue, finalModules));
  }

  /**
   * Returns true only when the update was published and a notification posted; null arguments keep
   * the current session's values.
   */
  public boolean postStateUpdate(
      @SplitInstallSessionStatus int status,
      @SplitInstallErrorCode int errorCode,
      Long bytesDownloaded,
      Long totalBytes,
      List<String> moduleNames,
      Integer sessionId,
      List<String> languages) {
    PluginSpec newState =
        updateState(
            new SessionStateUpdate(
                sessionId, status, errorCode, bytesDownloaded, totalBytes, moduleNames, languages));
    if (newState != null) {
      mainHandler.post(new StateNotifyTask(this, newState, 3));
      return true;
    }
    return false;
  }
}
