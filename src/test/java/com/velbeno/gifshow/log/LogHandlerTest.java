package com.velbeno.gifshow.log;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.velbeno.gifshow.init.log.LogConfigurationImpl;
import com.velbeno.utility.AppContextHolder;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The periodic send loops of the log handler. */
@RunWith(RobolectricTestRunner.class)
public class LogHandlerTest {

    /**
     * A schedule call while the last tick of three empty sends is still queued makes that tick
     * go on with the loop.
     */
    @Test
    public void scheduleWhileATickIsPendingKeepsTheLoopsGoing() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.appContext = app;
        LogHandler handler = new LogHandler(app, null, null, null, null, null, new LogConfigurationImpl(), null, null);
        handler.sendingPaused = true;
        handler.highFreqEmptyCount.set(3);
        handler.lowFreqEmptyCount.set(3);

        handler.scheduleSend(2);
        // both pending ticks are due at 10 s; the next ones are not before 20 s
        shadowOf(handler.highFreqHandler.getLooper()).idleFor(Duration.ofSeconds(10));
        shadowOf(handler.lowFreqHandler.getLooper()).idle();
        assertTrue(handler.highFreqHandler.hasMessages(0, LogHandler.sendToken));
        assertTrue(handler.lowFreqHandler.hasMessages(0, LogHandler.sendToken));
    }
}
