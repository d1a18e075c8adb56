package app.cleanup3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import abtest.FoundationPreferenceHelper;
import abtest.PushDataHelper;
import app.device.DeviceInfo2;
import app.network5.LogEndpoints;
import app.testconfig.TestConfig;
import com.facebook.appevents.n;
import com.velbeno.utility.AppContextHolder;
import hosts.HostType;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.LocalBackend;

/**
 * A push-data clean after a recent crash: the clean manager hands it to the push-data plugin, which
 * fetches the clean config from the backend and deletes the files it names under the data folder.
 */
@RunWith(RobolectricTestRunner.class)
public class PushDataCleanTest {

    @Test
    public void cleanAfterRecentCrashDeletesWhatTheConfigNames() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.appContext = app;
        DeviceInfo2.application = app;
        LocalBackend backend = new LocalBackend();
        try {
            TestConfig.getPrefs().edit().putString("test_idc", backend.hostAndPort()).commit();
            LogEndpoints.startupUrl = n.restUrl("osa/system/startup", HostType.API_HTTPS);
            FoundationPreferenceHelper.preferences.edit().putString("safe_mode_api_hosts", "127.0.0.1").commit();
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("path", "files/pushed");
            entry.put("fileRegex", ".*\\.tmp");
            Map<String, Object> clean = new LinkedHashMap<>();
            clean.put("enable", true);
            clean.put("filePathList", Arrays.asList(entry));
            backend.answerOn("startup", "cleanDataViaPush", clean);
            File dir = new File(app.getFilesDir(), "pushed");
            dir.mkdirs();
            File stale = new File(dir, "a.tmp");
            File kept = new File(dir, "b.txt");
            assertTrue(stale.createNewFile() && kept.createNewFile());
            PushDataHelper.preferences.edit().putLong("lastCrashTimestamp", System.currentTimeMillis() - 1000L)
                    .putLong("lastCleanTimestamp", 0L).commit();

            PushDataCleanManager.Holder.instance.cleanData2(3);

            for (int i = 0; i < 100 && PushDataHelper.preferences.getLong("lastCleanTimestamp", 0L) == 0L; i++) {
                Thread.sleep(50);
            }
            assertFalse(stale.exists());
            assertTrue(kept.exists());
            assertEquals("/rest/osa/system/startup", backend.received().get(0).path);
        } finally {
            backend.stop();
        }
    }
}
