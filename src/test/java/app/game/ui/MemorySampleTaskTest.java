package app.game.ui;

import static org.junit.Assert.assertEquals;

import android.app.ActivityManager;
import android.os.Debug;

import app.frog.launch.GameStateManager;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

/** Each memory tick records the game process's private dirty memory, dalvik plus native. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MemorySampleTaskTest.ShadowProcessMemory.class)
public class MemorySampleTaskTest {

    public static class GameActivity extends RxFragmentActivity {
    }

    /** The process has 10 kB of dalvik and 20 kB of native private dirty memory. */
    @Implements(ActivityManager.class)
    public static class ShadowProcessMemory extends ShadowActivityManager {
        @Implementation
        protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
            Debug.MemoryInfo info = new Debug.MemoryInfo();
            info.dalvikPrivateDirty = 10;
            info.nativePrivateDirty = 20;
            return new Debug.MemoryInfo[] {info};
        }
    }

    @Test
    public void tickRecordsDalvikPlusNativeMemory() {
        PerformanceMonitorComponent host = new PerformanceMonitorComponent();
        host.mGameActivity = Robolectric.buildActivity(GameActivity.class).setup().get();
        GameStateManager stats = GameStateManager.getInstance();
        int oldMax = stats.maxMemory;
        int oldAvg = stats.avgMemory;
        stats.maxMemory = 0;
        stats.avgMemory = 0;
        try {
            new MemorySampleTask(host).run();
            assertEquals(List.of(30), host.memorySamples);
            assertEquals(30, host.maxRelativeValue);
            assertEquals(30, stats.maxMemory);
            assertEquals(15, stats.avgMemory);
        } finally {
            stats.maxMemory = oldMax;
            stats.avgMemory = oldAvg;
        }
    }
}
