/*
 * Checks which cached loading resources get a download started, using the static resource map and
 * the manager's disposables.
 */
package yoda.loading;

import static org.junit.Assert.assertEquals;

import com.velbeno.utility.AppContextHolder;

import env.AppEnvInfo;
import model.LoadingRes;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartDownloadsActionTest {

    @After
    public void tearDown() {
        // Both collections are static and are cleared so later tests start empty.
        LoadingCacheManager.mCachedLoadingResInfo.clear();
        LoadingCacheManager.INSTANCE.disposables.clear();
    }

    /** Only resources not yet started are downloaded; one whose download fails is left to try again. */
    @Test
    public void aFailedDownloadIsTriedAgainAndARunningOneIsLeftAlone() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        // With no downloader set, the test expects the new resource's download to fail and return
        // to NONE.
        AppEnvInfo.downloader = null;
        LoadingRes fresh = new LoadingRes("m1");
        fresh.resUrl = "https://h.example/loading.zip";
        LoadingRes running = new LoadingRes("m2");
        running.status = "DOWNLOADING";
        LoadingCacheManager.mCachedLoadingResInfo.put(fresh.md5, fresh);
        LoadingCacheManager.mCachedLoadingResInfo.put(running.md5, running);

        StartDownloadsAction.INSTANCE.run();

        // One disposable means a download was started for only one resource, the new one.
        assertEquals(1, LoadingCacheManager.INSTANCE.disposables.size());
        assertEquals("NONE", fresh.status);
        // The resource already downloading keeps its status and is not started again.
        assertEquals("DOWNLOADING", running.status);
    }
}
