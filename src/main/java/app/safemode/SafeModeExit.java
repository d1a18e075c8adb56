/*
 * Decides when to leave safe mode and, at most once per process, reports and resets the safe-mode
 * state. scheduleExit compares a request type with a cached opportunity value and hands the work
 * to a background thread, either from the UI thread or from a UI task posted for a later init
 * stage. exitSafeMode waits on the startup latch with a configurable timeout and collects startup
 * flags and timings. It then passes them to the crash monitor or to reportSafeModeExit, which logs
 * one exit-statistics event and clears the stored safe-mode enter count.
 */
package app.safemode;

import android.content.SharedPreferences;

import app.maintenance.ExitStats;
import app.maintenance.SafeModeGate;
import app.maintenance.SafeModeManager;
import app.startup3.SafeMode;
import app.startup3.StartupState;
import app.core.AppServices;
import app.scheduler.InitStage;
import app.scheduler.ScheduledTask;
import app.scheduler.TaskScheduler;
import app.ui.ActivityStack;
import app.util7.BooleanAdapter;
import abtest.FoundationPreferenceHelper;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;
import com.kwai.performance.stability.crash.monitor.CrashMonitor;
import com.velbeno.gifshow.log.CustomEventLogger;
import com.velbeno.utility.singleton.Singleton;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class SafeModeExit {
  public static final SafeModeExit INSTANCE = null;

  /**
   * Memoized: the opportunity is fetched on the first get, and that same value is returned for the
   * rest of the process.
   */
  public static final Supplier<Integer> opportunitySupplier =
      Suppliers.memoize(OpportunityFetcher.INSTANCE);

  /**
   * Read and set only under the class lock in exitSafeMode; once it is true, every later exit
   * request returns at once, even if the first attempt failed after setting it.
   */
  public static boolean exitCalled;

  public interface ExitTask {
    void execute();
  }

  /**
   * Types 1 and 2 exit on the UI thread only when they equal the configured opportunity. Type 4
   * exits only when the opportunity is 3 or 4. Any other type, or a disabled gate, does nothing.
   * The exit then waits for the start's phases on a thread of its own, not on the UI thread.
   */
  public static void scheduleExit(int type, String tag) {
    if (!SafeModeGate.isEnabled()) {
      return;
    }
    final Integer opportunity = opportunitySupplier.get();
    final SafeMode safeMode = SafeMode.INSTANCE;
    if (type != 1 && type != 2) {
      if (type == 4 && (opportunity != null && opportunity == 3 || opportunity != null && opportunity == 4)) {
        Runnable task = new Runnable() {
          @Override
          public void run() {
            // exitSafeMode can block for the whole wait timeout on the startup latch, so it runs
            // on a new thread rather than on the UI thread.
            new Thread(() -> exitSafeMode(opportunity), "safe-mode-exit").start();
          }
        };
        // Inside this branch the opportunity is 3 or 4: 3 posts the task for LAUNCH_FINISH, and 4
        // posts it for TTI_FINISHED.
        InitStage initStage = opportunity == null || opportunity != 3 ? InitStage.TTI_FINISHED : InitStage.LAUNCH_FINISH;
        Singleton.get(TaskScheduler.class).postUiTask(
            task, ScheduledTask.buildTraceName(ScheduledTask.TaskGroup.FOUNDATION, tag, "exitSafeModeV2"), initStage);
      }
    } else if (opportunity != null && opportunity == type) {
      ActivityStack.runOnUiThread(new Runnable() {
        @Override
        public void run() {
          new Thread(() -> exitSafeMode(opportunity), "safe-mode-exit").start();
        }
      });
    }
  }

  public static void exitSafeMode(int opportunity) {
    try {
      synchronized (SafeModeExit.class) {
        if (exitCalled) {
          return;
        }
        exitCalled = true;
      }
      CustomEventLogger.INSTANCE.addCustomEvent("numberOfCallExitSafe", "true");

      SafeMode safeMode = SafeMode.INSTANCE;
      if (SafeModeGate.isEnabled()) {
        // The wait defaults to 15 seconds. The remote config replaces it only when its "enable"
        // flag is true, and any failure reading it, such as a missing key, keeps 15.
        long waitTimeout = 15L;
        try {
          com.google.gson.JsonObject config = FoundationPreferenceHelper.getSafeModeCheckTimeout(com.google.gson.JsonObject.class);
          if (BooleanAdapter.readElementBoolean(config.get("enable"))) {
            waitTimeout = config.get("SafeModeThresholdTime").getAsLong();
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
        final boolean waitSuccess;
        StartupState startupState = StartupState.INSTANCE;
        SafeMode localSafeMode = SafeMode.INSTANCE;
        // await returns false when the timeout passes before the latch reaches zero; the exit
        // continues either way and only records the outcome.
        waitSuccess = StartupState.readyLatch.await(waitTimeout, TimeUnit.SECONDS);
        StartupState.frozen = true;
        // LinkedHashMap keeps insertion order, so the report keys appear in the order they are
        // put.
        final Map<String, Object> data = new LinkedHashMap<>();
        data.put("waitSuccess", waitSuccess);
        data.put("waitTimeout", waitTimeout);
        data.put("opportunityType", opportunity);
        data.put("abtestRequested", StartupState.abTestStarted);
        data.put("abtestRequestWhen", StartupState.abtestRequestWhen);
        data.put("hotStartRequested", StartupState.hotStarted);
        data.put("hotStartRequestWhen", StartupState.hotStartRequestWhen);
        data.put("coldStartRequested", StartupState.coldStarted);
        data.put("coldStartRequestWhen", StartupState.coldStartRequestWhen);
        data.put("startUpRequested", StartupState.startUpStarted);
        data.put("startUpRequestWhen", StartupState.startUpRequestWhen);
        data.put("heavyRequested", StartupState.heavyConfigStarted);
        data.put("heavyRequestWhen", StartupState.heavyRequestWhen);
        try {
          // When the crash monitor is not initialized, reportSafeModeExit is called directly; any
          // failure in either path is swallowed.
          if (CrashMonitor.INSTANCE.isInitialized()) {
            CrashMonitor.reportException(new ProtoModel(data, 0));
          } else {
            reportSafeModeExit(data);
          }
        } catch (Throwable e) {
          //ignore
        }
      }
    } catch (Throwable thrown) {
      // Exceptions not caught inside, such as InterruptedException from the latch wait, propagate
      // unchanged through sneakyThrow.
      throw sneakyThrow(thrown);
    }
  }

  public static void reportSafeModeExit(Map<String, Object> extras) {
    // Runs before the gate check, so it happens even when safe mode is disabled.
    CrashMonitor.INSTANCE.exitSafeModeMonitor();
    SafeModeGate safeModeGate = SafeModeGate.INSTANCE;
    if (SafeModeGate.isEnabled()) {
      ExitStats exitStats = ExitStats.Holder.INSTANCE;
      try {
        // reported is set before the JSON is built, so the event is attempted at most once per
        // ExitStats instance, even if a put throws.
        if (exitStats.enabled && !exitStats.reported) {
          exitStats.reported = true;
          JSONObject object = new JSONObject();
          // Times are offsets from startTime: a start of 1000 and an end of 4000 give a total of
          // 3000, and an upload time of 0 counts as unrecorded, so the upload key is left out.
          object.put("total", exitStats.endTime - exitStats.startTime);
          long uploadTime = exitStats.uploadTime;
          if (uploadTime > 0L) {
            object.put("upload", uploadTime - exitStats.startTime);
          }
          long uploadFileTime = exitStats.uploadFileTime;
          if (uploadFileTime > 0L) {
            object.put("uploadFile", uploadFileTime - exitStats.startTime);
          }
          object.put("patch2", "");
          object.put("userRequestExitCnt", exitStats.userRequestExitCount);
          object.put("happenedPackageInstallCnt", exitStats.packageInstallCount);
          object.put("isAllIgnoredExitEnterSafemode", exitStats.allIgnoredExit);
          object.put("happenedPreLaunchExitCnt", exitStats.preLaunchExitCount);
          object.put("reallyForegroundAbnormalExitCnt", exitStats.foregroundAbnormalExitCount);
          object.put("maxCount", exitStats.maxCount);
          object.put("stageEnteredReallySafeMode", exitStats.stageEnteredSafeMode);
          object.put("stageCleanConfigStart", exitStats.stageCleanConfigStart);
          object.put("stageCleanConfigEnded", exitStats.stageCleanConfigEnded);
          object.put("stageExceptionEventUploadStart", exitStats.stageExceptionEventUploadStart);
          object.put("stageExceptionEventUploaded", exitStats.stageExceptionEventUploaded);
          object.put("stageUploadFileStarted", exitStats.stageUploadFileStarted);
          object.put("stageUploadFileEnded", exitStats.stageUploadFileEnded);
          object.put("stageSafeModeTimeout", exitStats.stageSafeModeTimeout);
          object.put("stageUploadEventCountdown", exitStats.stageUploadEventCountdown);
          object.put("stageCleanCountdown", exitStats.stageCleanCountdown);
          object.put("stageFileCountdown", exitStats.stageFileCountdown);
          object.put("stageResponseExcetpion", exitStats.responseException.toString());
          // Extras are added last, so an extra whose key matches one of the statistics overwrites
          // it.
          for (Map.Entry<String, Object> entry : extras.entrySet()) {
            object.put(entry.getKey(), entry.getValue());
          }
          object.toString();
          CustomEventLogger.INSTANCE.addCustomEvent(ExitStats.EVENT_KEY, object.toString());
        }
      } catch (Exception e) {
        //ignore
      }
    }

    SafeMode safeMode = SafeMode.INSTANCE;
    SafeModeGate safeModeGate2 = SafeModeGate.INSTANCE;
    if (SafeModeGate.isEnabled()) {
      ExitStats exitStats2 = ExitStats.Holder.INSTANCE;
      // Runs whenever the gate is enabled, whether or not the reporting above ran or its
      // statistics are enabled.
      AppServices.resetUnlessCrash(null);
      if (exitStats2.enabled) {
        SafeModeManager manager = SafeModeManager.SafeModeHolder.INSTANCE;
        SharedPreferences.Editor editor = SafeModeManager.prefs.edit();
        // commit writes synchronously, so the reset count is stored before this method returns.
        editor.putInt("SAFE_MODE_ENTER_COUNT", 0).commit();
      }
    }
  }

  // Rethrows checked exceptions such as InterruptedException without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is unchecked and erased, so the original throwable is thrown as it is; the declared
    // return type only lets callers write throw in front of the call.
    throw (T) thrown;
  }
}
