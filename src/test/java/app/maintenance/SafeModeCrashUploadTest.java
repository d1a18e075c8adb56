package app.maintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.AsyncTask;

import abtest.FoundationPreferenceHelper;
import app.device.DeviceInfo2;
import app.network5.LogEndpoints;
import app.testconfig.TestConfig;
import com.facebook.appevents.n;
import com.kwai.performance.stability.crash.monitor.CrashMonitor;
import com.velbeno.gifshow.CrashHandler;
import com.velbeno.gifshow.init.AppPluginImpl;
import com.velbeno.utility.AppContextHolder;
import hosts.HostType;

import java.util.concurrent.ThreadPoolExecutor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.backend.LocalBackend;

/**
 * A start that crashes leaves the crash SDK's report on disk; the next start's safe mode uploads it
 * to the log host as an exception event and takes it off the disk. (Own sandbox: the clean-up
 * latch and the exit stats are static.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "app.safemode2")
public class SafeModeCrashUploadTest {

    @Test
    public void crashReportOfTheLastStartIsUploadedBySafeMode() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.appContext = app;
        DeviceInfo2.application = app;
        LocalBackend backend = new LocalBackend();
        Thread.UncaughtExceptionHandler saved = Thread.getDefaultUncaughtExceptionHandler();
        try {
            // The log urls are refreshed once on the AsyncTask pool when they load: wait for it, then
            // point the log and api hosts at the backend.
            ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
            assertNotNull(LogEndpoints.recoLogUrl);
            for (int i = 0; i < 100 && (pool.getCompletedTaskCount() == 0 || pool.getActiveCount() > 0
                    || !pool.getQueue().isEmpty()); i++) {
                Thread.sleep(50);
            }
            LogEndpoints.logCollectUrl = backend.baseUrl() + "rest/osa/log/client/collect";
            LogEndpoints.startupUrl = n.restUrl("osa/system/startup", HostType.API_HTTPS);
            TestConfig.getPrefs().edit().putString("test_idc", backend.hostAndPort()).commit();
            FoundationPreferenceHelper.preferences.edit().putString("safe_mode_api_hosts", "127.0.0.1")
                    .putString("safe_mode_ulog_hosts", "127.0.0.1").commit();

            // The crashed start: the handler the start installs takes a worker's crash.
            Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> { });
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
            Thread worker = new Thread(() -> {
                throw new IllegalStateException("boom");
            }, "worker");
            worker.start();
            worker.join();
            assertEquals(1, CrashMonitor.getJavaCrashDir(app).listFiles().length);

            new AppPluginImpl().initSafeMode(app);

            ExitStats stats = ExitStats.Holder.INSTANCE;
            for (int i = 0; i < 100 && !stats.stageExceptionEventUploaded; i++) {
                Thread.sleep(50);
            }
            assertTrue(stats.stageExceptionEventUploadStart);
            assertTrue(stats.stageExceptionEventUploaded);
            LocalBackend.Received sent = backend.received().get(backend.received().size() - 1);
            assertEquals("/rest/osa/log/client/collect", sent.path);
            assertEquals("uploadException", sent.query.get("requestScene"));
            assertEquals(1, backend.logs().size());
            assertEquals(0, CrashMonitor.getJavaCrashDir(app).listFiles().length);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(saved);
            backend.stop();
        }
    }
}
