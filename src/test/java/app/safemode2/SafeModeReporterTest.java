package app.safemode2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.os.AsyncTask;

import abtest.FoundationPreferenceHelper;
import app.device.DeviceInfo2;
import app.maintenance.HostConfig;
import app.network5.LogEndpoints;
import com.kuaishou.client.log.packages.nano.ClientLog;
import com.velbeno.utility.AppContextHolder;

import okhttp3.Response;

import java.util.concurrent.ThreadPoolExecutor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.LocalBackend;

/**
 * A safe-mode exception report: the event carries the safe-mode common package, and its upload
 * reaches the log host with the common params, the gzip body's md5 and the signature.
 */
@RunWith(RobolectricTestRunner.class)
public class SafeModeReporterTest {

    @Test
    public void exceptionEventIsUploadedWithCommonParams() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.appContext = app;
        DeviceInfo2.application = app;
        LocalBackend backend = new LocalBackend();
        try {
            // The log urls are refreshed once on the AsyncTask pool when they load: wait for it, then
            // point the log host at the backend.
            ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
            assertNotNull(LogEndpoints.recoLogUrl);
            for (int i = 0; i < 100 && (pool.getCompletedTaskCount() == 0 || pool.getActiveCount() > 0
                    || !pool.getQueue().isEmpty()); i++) {
                Thread.sleep(50);
            }
            LogEndpoints.logCollectUrl = backend.baseUrl() + "rest/osa/log/client/collect";
            FoundationPreferenceHelper.preferences.edit().putString("safe_mode_ulog_hosts", "127.0.0.1").commit();
            HostConfig config = new HostConfig(false);
            SafeModeReporter.safeModeConfiguration = config;
            SafeModeReporter.commonPackageGenerator = new CommonPackageGenerator(config, app);

            ClientLog.ReportEvent event = SafeModeReporter.createExceptionEvent(null, 3);
            assertEquals("", event.eventPackage.exceptionEvent.message);
            assertEquals("safe_mode", event.commonPackage.subBiz);
            assertEquals(app.getPackageName(), event.commonPackage.appPackage.packageName);
            try (Response response = SafeModeReporter.upload(
                    SafeModeReporter.buildBatchEvent(new ClientLog.ReportEvent[] {event}))) {
                assertEquals(200, response.code());
            }

            LocalBackend.Received sent = backend.received().get(0);
            assertEquals("/rest/osa/log/client/collect", sent.path);
            assertEquals("uploadException", sent.query.get("requestScene"));
            assertEquals("gzip", sent.query.get("encoding"));
            assertEquals(32, sent.query.get("bodyMd5").length());
            assertFalse(sent.query.get("sig2").isEmpty());
            assertEquals(1, backend.logs().size());
        } finally {
            backend.stop();
        }
    }
}
