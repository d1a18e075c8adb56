package app.maintenance;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.kuaishou.client.log.packages.nano.ClientLog;
import com.kwai.performance.stability.crash.monitor.CrashMonitor;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.device.DeviceInfo2;
import app.safemode2.CommonPackageGenerator;
import app.safemode2.SafeModeReporter;
import crash.ReportMessage;
import okhttp3.Response;

/**
 * Safe mode at the start. Each start, while the safe-mode gate is on, counts itself (a whole start
 * sets the count back to 0, see SafeModeExit) and asks the backend for the clean-up config on the
 * safe-mode client. Once the count of starts that did not get through reaches the config's
 * crashCount, the config's preferences and files are cleared before the app reads them. The start
 * waits for that, up to {@link #CLEAN_UP_WAIT_MS}. Then the crash reports the crash SDK left are
 * uploaded to the log host in the background, one exception event each.
 */
public final class SafeModeController {

    /** Opened once the clean-up thread has finished, whatever its outcome. */
    public static final CountDownLatch CLEAN_UP_LATCH = new CountDownLatch(1);

    public static final long CLEAN_UP_WAIT_MS = 3000L;

    /** The host config the clean-up request is built from. */
    public final HostConfig networkClient;
    /** Why the clean-up failed, when it did. */
    public final StringBuilder errorLog = new StringBuilder();
    public volatile boolean cleanUpStarted;
    public volatile boolean cleanUpFinished;
    /** Set when the clean-up config made the handler clear something. */
    public volatile boolean cacheCleaned;

    public SafeModeController(HostConfig networkClient) {
        this.networkClient = networkClient;
    }

    /**
     * Starts safe mode for this process and waits for its clean-up; null when the gate is off.
     * Builds that are not released also take the config's old clean-up logic.
     */
    public static SafeModeController start(Context context) {
        if (!SafeModeGate.isEnabled()) {
            return null;
        }
        ExitStats stats = ExitStats.Holder.INSTANCE;
        stats.enabled = true;
        stats.startTime = System.currentTimeMillis();
        stats.stageEnteredSafeMode = true;
        SafeModeController controller = new SafeModeController(new HostConfig(false));
        stats.stageCleanConfigStart = true;
        new FetchCleanUpThread(controller, "safe-mode-clean-up", context, !DeviceInfo2.isReleaseBuild).start();
        try {
            if (CLEAN_UP_LATCH.await(CLEAN_UP_WAIT_MS, TimeUnit.MILLISECONDS)) {
                stats.stageCleanConfigEnded = true;
            } else {
                stats.stageSafeModeTimeout = true;
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        stats.responseException.append(controller.errorLog);
        new Thread(() -> controller.uploadExceptionEvents(context), "safe-mode-upload").start();
        return controller;
    }

    /** Uploads the crash reports left by earlier processes, each typed by its common type. */
    void uploadExceptionEvents(Context context) {
        List<String> infos = CrashMonitor.getSafeModeExceptionInfos(context);
        if (infos.isEmpty()) {
            return;
        }
        ExitStats stats = ExitStats.Holder.INSTANCE;
        stats.stageExceptionEventUploadStart = true;
        SafeModeReporter.safeModeConfiguration = networkClient;
        SafeModeReporter.commonPackageGenerator = new CommonPackageGenerator(networkClient, context);
        ClientLog.ReportEvent[] events = new ClientLog.ReportEvent[infos.size()];
        for (int i = 0; i < events.length; i++) {
            ReportMessage report = new Gson().fromJson(infos.get(i), ReportMessage.class);
            int type = SafeModeManager.SafeModeHolder.INSTANCE.classifyCrashType(report);
            events[i] = SafeModeReporter.createExceptionEvent(infos.get(i), type);
        }
        try (Response response = SafeModeReporter.upload(SafeModeReporter.buildBatchEvent(events))) {
            stats.uploadTime = System.currentTimeMillis();
            stats.stageExceptionEventUploaded = response.isSuccessful();
        } catch (Throwable e) {
            stats.responseException.append("uploadExceptionEventException").append(Log.getStackTraceString(e));
        }
    }
}
