package com.velbeno.gifshow.core;

import static org.junit.Assert.assertEquals;

import app.device.DeviceInfo2;

import disklrucache.DiskLruCache;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/** The response cache after the low-storage clean-up. */
@RunWith(RobolectricTestRunner.class)
public class CacheManagerTest {
    private final boolean debugEnabled = DeviceInfo2.debugEnabled;
    private final DiskLruCache diskCache = CacheManager.INSTANCE.diskCache;

    /** The shared cache and flag go back as they were, for the tests that run after this one. */
    @After
    public void restore() throws Exception {
        if (CacheManager.INSTANCE.diskCache != diskCache) {
            CacheManager.INSTANCE.diskCache.close();
            CacheManager.INSTANCE.diskCache = diskCache;
        }
        DeviceInfo2.debugEnabled = debugEnabled;
    }

    /** On a nearly full disk the clean-up empties the cache, and a response stored after it is read back. */
    @Test
    public void responseStoredAfterLowStorageCleanUpIsReadBack() throws Exception {
        DeviceInfo2.application = RuntimeEnvironment.getApplication();
        DeviceInfo2.debugEnabled = true;
        ShadowStatFs.registerStats(CacheManager.INSTANCE.getResponseDir(), 100, 10, 10);
        CacheManager.INSTANCE.cleanUp();

        CacheStore store = new CacheStore();
        Thread worker = new Thread(() -> store.put("k", "v", String.class, Long.MAX_VALUE));
        worker.start();
        worker.join();
        assertEquals("v", store.<String>get("k", String.class));
    }
}
