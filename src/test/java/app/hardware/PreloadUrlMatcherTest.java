package app.hardware;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.zendalin.PreloadManager;
import app.zendalin.ZendaLinApiConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreloadUrlMatcherTest {

    @After
    public void tearDown() {
        PreloadManager.apiConfigs.clear();
    }

    @Test
    public void preloadNeedsAWebUrlAndAParamOrARegisteredPage() {
        assertFalse(PreloadUrlMatcher.isPreloadUrl("https://m.example.test/page?x=1"));
        assertTrue(PreloadUrlMatcher.isPreloadUrl("https://m.example.test/page?__preload_api__=a"));
        // Not a web page: never preloaded, even with the parameter.
        assertFalse(PreloadUrlMatcher.isPreloadUrl("file:///page?__preload_api__=a"));
        // A registered page matches by scheme, host, port and path; the query does not count.
        PreloadManager.apiConfigs.put("https://m.example.test:8443/page", new ZendaLinApiConfig());
        assertTrue(PreloadUrlMatcher.isPreloadUrl("https://m.example.test:8443/page?x=1"));
        assertFalse(PreloadUrlMatcher.isPreloadUrl("https://m.example.test/page?x=1"));
    }
}
