package com.kwai.network.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.kwai.network.library.customLogger.intenal.CustomEventRation;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The SDK's loggers queue their events with the right sampling ratio; the crash filter's tag rules.
 * Its own sandbox: here no SDK init has started the tracker, which would send the events on at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.kwai.network.core")
public class AllianceLoggerTest {

    @After
    public void tearDown() {
        CustomLoggerConfig.ration = null;
        AdEventTracker.getInstance().pending.clear();
        CrashFilterManager.Holder.INSTANCE.filterConfig = new CrashFilterManager.FilterConfig(new String[0], new String[0]);
    }

    @Test
    public void eventRatioComesFromConfigOnlyWithinZeroToOne() {
        CustomEventRation ration = new CustomEventRation();
        ration.rationMap.put("a", 0.25);
        ration.rationMap.put("b", 1.5);
        CustomLoggerConfig.ration = ration;
        AllianceLogger logger = new RiaidLoggerConfig();
        logger.logCustomEvent("a", "x");
        logger.logCustomEvent("b", "x");
        logger.logCustomEvent("", "x");
        logger.logErrorEvent("c", "x");
        AdEvent[] events = AdEventTracker.getInstance().pending.toArray(new AdEvent[0]);
        assertEquals(3, events.length);
        assertEquals(0.25F, events[0].weight, 0F);
        assertEquals(1.0E-4F, events[1].weight, 0F);
        assertEquals(AdType.RIAID, events[1].adType);
        assertEquals("ad_client_error_log", events[2].name);
        assertEquals(1F, events[2].weight, 0F);
    }

    @Test
    public void crashFilterNeedsATagAndNoExcludedTag() {
        StackTraceElement[] stack = {
                new StackTraceElement("com.kwai.network.core.Foo", "run", "Foo.java", 1),
                new StackTraceElement("app.Bar", "run", "Bar.java", 2)};
        assertTrue(GameConfigManager.matchesCrashFilter(stack));
        assertFalse(GameConfigManager.matchesCrashFilter(new StackTraceElement[0]));
        CrashFilterManager.Holder.INSTANCE.filterConfig =
                new CrashFilterManager.FilterConfig(new String[]{"com.kwai.network"}, new String[]{"app.Bar"});
        assertFalse(GameConfigManager.matchesCrashFilter(stack));
        CrashFilterManager.Holder.INSTANCE.filterConfig =
                new CrashFilterManager.FilterConfig(new String[]{"com.kwai.network"}, new String[]{"app.Baz"});
        assertTrue(GameConfigManager.matchesCrashFilter(stack));
        assertFalse(GameConfigManager.matchesCrashFilter(new StackTraceElement[]{stack[1]}));
    }
}
