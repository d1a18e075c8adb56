package app.perf;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** One run of the memory task records the available and free memory into the stats. */
@RunWith(RobolectricTestRunner.class)
public class MemoryCollectTaskTest {

    @Test
    public void aRunRecordsTheMemoryFigures() {
        com.velbeno.utility.AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        ApiStatsHolder.PerfStats stats = new ApiStatsHolder.PerfStats();
        new MemoryCollectTask(stats).run();
        assertEquals(1, stats.ramAvailableMb.count);
        assertEquals(1, stats.memFreeMb.count);
    }
}
