/*
 * Writes a 40000-byte file into the app's files directory and uses its file URI as the video URL.
 * After the SDK's init, PlayerPreloadCache reports the URL as not preloaded, preloads it, and
 * reports it preloaded once the thread stored for that URL has finished.
 */
package com.kwai.network.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import com.kwai.network.sdk.KwaiAdSDK;
import com.kwai.network.sdk.api.SdkConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** The ad video cache: a video is preloaded on its own thread, and counts as preloaded only once all of it is cached. */
@RunWith(RobolectricTestRunner.class)
public class PlayerPreloadCacheTest {
    @Test
    public void videoCountsAsPreloadedOnceWhollyCached() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File video = new File(context.getFilesDir(), "ad.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            // The bytes are all zero; only the file's length matters for the caching.
            out.write(new byte[40000]);
        }
        String url = Uri.fromFile(video).toString();
        KwaiAdSDK.init(context, new SdkConfig.Builder().appId("app").build());
        // Nothing has been cached for this URL yet, so the check must be false.
        assertFalse(PlayerPreloadCache.instance.isPreloaded(context, url));
        PlayerPreloadCache.instance.preload(context, url);
        // preloadThreads maps the URL to its preload thread. join waits up to 10000 ms; on a
        // timeout it simply returns, so the next assertion fails instead of the test hanging.
        PlayerPreloadCache.preloadThreads.get(url).join(10000);
        assertTrue(PlayerPreloadCache.instance.isPreloaded(context, url));
    }
}
