/*
 * Checks when a web view session logger posts its load events and when it only times them. Each
 * test instance subscribes to the shared relay and keeps the key of every WebViewLoadEvent that is
 * posted. Sample rates are set per host in the global config and cleared after each test. With
 * rate 1 the events are held until the URL is set and then sent. With rate 0 nothing is sent.
 */
package session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.webview.report.WebViewLoadEvent;
import eventcenter.EventCenter;
import io.reactivex.disposables.Disposable;
import relay.EventRelay;
import sampling.SampleRateItem;
import sampling.SummarySampleRateItem;

@RunWith(RobolectricTestRunner.class)
public class SessionLoggerTest {

    private final List<String> mPosted = new ArrayList<>();
    /**
     * JUnit creates a new instance for each test, so each test subscribes afresh and starts with
     * an empty list; other event types are ignored.
     */
    private final Disposable mSubscription = ((EventRelay) EventCenter.bus.dispatcher.relay).subscribe(e -> {
        if (e instanceof WebViewLoadEvent) {
            mPosted.add(((WebViewLoadEvent) e).key);
        }
    });

    @After
    public void tearDown() {
        // Without disposing, the subscribers of earlier test instances would stay on the shared
        // relay.
        mSubscription.dispose();
        // The rate map is global, so a rate set by one test would still apply in the next.
        EventCenter.config.sampleRates.clear();
    }

    private static void sampleHost(String host, float rate) {
        SampleRateItem item = new SampleRateItem();
        item.summarySampleRateItem = new SummarySampleRateItem();
        // The tests use 1.0 to sample the host and 0.0 to leave it unsampled.
        item.summarySampleRateItem.rate = rate;
        EventCenter.config.sampleRates.put(host, item);
    }

    @Test
    public void sampledSessionHoldsLoadEventsUntilTheUrlIsKnown() {
        sampleHost("games.example", 1.0f);
        SessionLogger logger = new SessionLogger("s1", true);
        logger.reportSwitch.setHit(true);
        logger.recordLoadEvent("user_click", 5L, null);
        // No URL is known yet, so the click event is held rather than posted.
        assertTrue(mPosted.isEmpty());

        // Setting the URL releases the held click event.
        logger.setWebViewUrlInfo("https://games.example/home", null);
        assertEquals(1, mPosted.size());
        assertEquals("https://games.example/home", logger.loadStatEvent.urlPackage.url);
        logger.recordLoadEvent("page_start", 9L, null);
        assertEquals(List.of("user_click", "page_start"), mPosted);
        // The page start at 9 minus the click at 5 gives the 4 stored under "webview_page_start".
        assertEquals(Long.valueOf(4L), logger.pageLoadTracker.durations.get("webview_page_start"));
        logger.cancelTimer();
    }

    @Test
    public void unsampledSessionKeepsTimingsButReportsNothing() {
        sampleHost("games.example", 0.0f);
        SessionLogger logger = new SessionLogger("s2", true);
        logger.setWebViewUrlInfo("https://games.example/home", null);
        logger.recordLoadEvent("user_click", 1L, null);
        logger.recordLoadEvent("page_start", 3L, null);
        assertTrue(mPosted.isEmpty());
        // The timing is still taken, 3 minus 1 giving 2, although nothing is posted.
        assertEquals(Long.valueOf(2L), logger.pageLoadTracker.durations.get("webview_page_start"));
        assertEquals(0.0f, logger.webViewInfo.getRate(), 0f);
    }
}
