/*
 * Checks that loading configs survive in storage and are read back by the preload task. The test
 * writes them through the replace task, clears the in-memory map and preloads again. A stored
 * resource whose files are not on disk is removed both from memory and from storage.
 */
package yoda.loading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velbeno.utility.AppContextHolder;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import model.LoadingConfig;
import model.LoadingRes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoadingStorageTest {

    /**
     * Runs one task on a new single-thread executor and blocks until it ends, so each storage step
     * is done before the next begins. A failure surfaces from get as an ExecutionException. The
     * executor is shut down in every case.
     */
    private static <T> T offMain(Callable<T> task) throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            return executor.submit(task).get();
        } finally {
            executor.shutdown();
        }
    }

    /** Replaced configs are kept in the container's database and read back at preload; a resource whose files are gone is dropped from storage. */
    @Test
    public void configsPersistAndStaleResourcesAreDropped() throws Exception {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        LoadingConfig old = new LoadingConfig("old");
        LoadingConfig look = new LoadingConfig("look");
        look.loadingText = "Loading";
        look.timeout = 3000L;
        look.resMd5 = "abc";
        offMain(new ReplaceLoadingConfigTask(Collections.singletonList(old)));
        // A second replace takes the place of the first, so "old" does not come back at preload.
        offMain(new ReplaceLoadingConfigTask(Collections.singletonList(look)));
        // Its md5 matches the config's resMd5, but no files exist for it.
        LoadingRes gone = new LoadingRes("abc");
        offMain(() -> {
            LoadingCacheManager.INSTANCE.getStorage().saveResList(Arrays.asList(gone));
            return null;
        });

        // Clearing the map makes the preload read the configs from the database.
        LoadingCacheManager.loadingConfigMap.clear();
        offMain(PreloadCacheTask.INSTANCE);

        assertEquals(Collections.singleton("look"), LoadingCacheManager.loadingConfigMap.keySet());
        LoadingConfig read = LoadingCacheManager.loadingConfigMap.get("look");
        assertEquals("Loading", read.loadingText);
        assertEquals(3000L, read.timeout);
        assertTrue(LoadingCacheManager.mCachedLoadingResInfo.isEmpty());
        // The resource is gone from storage too, not only from memory.
        assertTrue(offMain(() -> LoadingCacheManager.INSTANCE.getStorage().getResList()).isEmpty());
    }
}
