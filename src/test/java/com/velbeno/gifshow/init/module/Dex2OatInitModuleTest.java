/*
 * The dex2oat module runs on shared static data in Dex2OatInitData, which setUp fills with four
 * things: a private preferences file, a config for one device id whose keys name the state, count
 * and last-time entries, a cleared running flag, and a lazy handler on the main looper. The tests
 * move the module between background and foreground. They advance Robolectric's main looper by set
 * amounts of time to see when the delayed pass runs and what it writes to the preferences.
 */
package com.velbeno.gifshow.init.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import dex2oat.Dex2OatConfig;
import kotlin.LazyKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The background pass of the dex2oat module: it runs a minute after the app goes to the
 * background, a return to the foreground cancels it, and a pass is counted only while one is pending.
 */
@RunWith(RobolectricTestRunner.class)
public class Dex2OatInitModuleTest {
    private SharedPreferences mPrefs;
    private Dex2OatConfig mConfig;

    @Before
    public void setUp() {
        mPrefs = RuntimeEnvironment.getApplication().getSharedPreferences("dex2oat", Context.MODE_PRIVATE);
        mConfig = new Dex2OatConfig("device-1");
        // Clears the file, then stores state 2, the value a pass here treats as pending; the count
        // key is left unset, so reads default to 0.
        mPrefs.edit().clear().putInt(mConfig.getStateKey(), 2).commit();
        Dex2OatInitData.prefs = mPrefs;
        Dex2OatInitData.config = mConfig;
        Dex2OatInitData.threadRunning = false;
        // The handler is bound to the main looper, so the delayed pass is a message that
        // idleMainLooper can run.
        Dex2OatInitData.handlerLazy = LazyKt.lazy(() -> new Handler(Looper.getMainLooper()));
    }

    @Test
    public void backgroundPassRunsAfterAMinuteUnlessTheAppComesBack() {
        Dex2OatInitModule module = new Dex2OatInitModule();
        module.onBackground();
        // Foreground straight after background removes the queued pass: two minutes later the
        // count is still 0.
        module.onForeground();
        ShadowLooper.idleMainLooper(2, TimeUnit.MINUTES);
        assertEquals(0, mPrefs.getInt(mConfig.getCountKey(), 0));

        module.onBackground();
        // 59 seconds is not enough. Two more seconds take the clock past the one-minute delay and
        // the pass runs: count 1, state 1, running flag set, and a positive last-run time stored.
        ShadowLooper.idleMainLooper(59, TimeUnit.SECONDS);
        assertEquals(0, mPrefs.getInt(mConfig.getCountKey(), 0));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(1, mPrefs.getInt(mConfig.getCountKey(), 0));
        assertEquals(1, mPrefs.getInt(mConfig.getStateKey(), -1));
        assertTrue(Dex2OatInitData.threadRunning);
        assertTrue(mPrefs.getLong(mConfig.getLastTimeKey(), 0L) > 0L);
    }

    @Test
    public void passIsNotCountedWhenNonePendingOrTheLimitIsReached() {
        Dex2OatInitModule module = new Dex2OatInitModule();
        // With count 3 and state pending, the pass does not count a fourth time, writes state 0
        // and starts no thread, so 3 acts as the limit.
        mPrefs.edit().putInt(mConfig.getStateKey(), 2).putInt(mConfig.getCountKey(), 3).commit();
        module.onBackground();
        ShadowLooper.idleMainLooper(2, TimeUnit.MINUTES);
        assertEquals(3, mPrefs.getInt(mConfig.getCountKey(), 0));
        assertEquals(0, mPrefs.getInt(mConfig.getStateKey(), -1));
        assertFalse(Dex2OatInitData.threadRunning);

        // the state written by the skipped pass is no longer pending: the next pass skips too
        mPrefs.edit().putInt(mConfig.getCountKey(), 0).commit();
        // The count is back at 0, so only the state 0 left behind can explain why this pass skips.
        module.onBackground();
        ShadowLooper.idleMainLooper(2, TimeUnit.MINUTES);
        assertEquals(0, mPrefs.getInt(mConfig.getCountKey(), 0));
    }
}
