/*
 * Installs the crash catcher as the default uncaught-exception handler, with a recording lambda
 * made the default just before it. Worker threads are then crashed to see what the catcher does.
 * An ordinary crash with debug on must start the error activity with the exception, pass the
 * throwable once to the recorded handler, and store an ExCatcher entry. Crashes caused by a
 * SecurityException or a DeadObjectException must each log under CrashReporter and go no further.
 * setUp saves the real default; tearDown restores it and switches debug off.
 */
package com.velbeno.gifshow.apm.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.DeadObjectException;

import com.dalrario.oversea.platform.app.ErrorActivity;
import com.velbeno.gifshow.init.tasks.TestHost;
import com.velbeno.utility.singleton.Singleton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.device.DeviceInfo2;
import app.runtime.IpcLogSink;
import debugconfig.DebugSwitches;

/** Crashes of a worker thread reach the catcher AppAttachTask installs as the default handler. */
@RunWith(RobolectricTestRunner.class)
public class KwaiExcludeUncaughtExceptionHandlerTest {
    /**
     * Written on the worker thread and read on the test thread, hence a copy-on-write list; the
     * join in crashOnWorker also orders the writes before the reads.
     */
    private final List<Throwable> mPassedOn = new CopyOnWriteArrayList<>();
    /**
     * The default handler in force before setUp, put back in tearDown so later tests run with it.
     */
    private Thread.UncaughtExceptionHandler mSaved;

    @Before
    public void setUp() {
        Singleton.bind("app.device.HostInterface", TestHost.class.getName());
        // an earlier test may have built the host already; it reads the application from here
        DeviceInfo2.application = RuntimeEnvironment.getApplication();
        mSaved = Thread.getDefaultUncaughtExceptionHandler();
        // The system's handler, which the catcher hands unrecognised crashes on to.
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> mPassedOn.add(throwable));
        // Built after the recording lambda became the default, so the lambda is the handler it
        // hands crashes on to; swapping these two lines would lose the recording.
        Thread.setDefaultUncaughtExceptionHandler(new KwaiExcludeUncaughtExceptionHandler("appAttach"));
    }

    @After
    public void tearDown() {
        DebugSwitches.debug = false;
        Thread.setDefaultUncaughtExceptionHandler(mSaved);
    }

    /**
     * join waits until the worker has died, and an uncaught handler runs before a thread
     * terminates, so everything the catcher does synchronously is visible afterwards.
     */
    private static void crashOnWorker(RuntimeException crash) throws InterruptedException {
        Thread worker = new Thread(() -> {
            throw crash;
        }, "worker");
        worker.start();
        worker.join();
    }

    @Test
    public void unknownCrashShowsTheCrashScreenAndGoesOnToTheSystemHandler() throws Exception {
        // Set for this test only and reset in tearDown, so the other test runs with debug off.
        DebugSwitches.debug = true;
        IllegalStateException crash = new IllegalStateException("boom");
        crashOnWorker(crash);

        Intent shown = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ErrorActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals(crash, shown.getSerializableExtra("Exception"));

        assertEquals(1, mPassedOn.size());
        assertEquals(crash, mPassedOn.get(0));
        // The entry starts with the tag given to the catcher's constructor, followed by :Bg: for
        // this worker-thread crash.
        assertTrue(IpcLogSink.configMap.entries.get("ExCatcher").startsWith("appAttach:Bg:"));
    }

    @Test
    public void securityAndDeadObjectCrashesAreReportedAndSwallowed() throws Exception {
        // Both crashes wrap their cause in a RuntimeException, so the catcher has to recognise
        // them by the cause rather than the thrown type.
        crashOnWorker(new RuntimeException(new SecurityException("denied")));
        crashOnWorker(new RuntimeException(new DeadObjectException()));

        assertTrue(mPassedOn.isEmpty());
        // One CrashReporter log line per swallowed crash.
        assertEquals(2, ShadowLog.getLogsForTag("CrashReporter").size());
    }
}
