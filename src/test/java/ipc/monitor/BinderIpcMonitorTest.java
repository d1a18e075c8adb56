/*
 * Feeds hand-made transaction records for one interface method into the monitor and reads that
 * method's counters from a snapshot. Records are grouped by the whole second of their endMillis
 * and by whether they ran on the monitor's main thread. A second is folded into the peak and total
 * only after a record from a later second arrives.
 */
package ipc.monitor;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BinderIpcMonitorTest {

    private static void record(long endMillis, Thread thread) {
        // Each record is keyed as interface#code, here test.IFoo#5, which is the key counter()
        // looks for in the snapshot.
        BinderIpcMonitor.TransactRecord record = new BinderIpcMonitor.TransactRecord("test.IFoo", 5);
        record.endMillis = endMillis;
        record.thread = thread;
        BinderIpcMonitor.recordTransact(record);
    }

    /**
     * Returns the counter object of the test.IFoo#5 entry, or null when the snapshot has no such
     * entry.
     */
    private static JsonObject counter(JsonArray array) {
        for (JsonElement element : array) {
            JsonObject item = element.getAsJsonObject();
            if ("test.IFoo#5".equals(item.get("map").getAsString())) {
                return item.getAsJsonObject("counter");
            }
        }
        return null;
    }

    @Test
    public void finishedSecondsFoldIntoPeakAndTotalPerThreadKind() {
        Thread main = BinderIpcMonitor.mainThread;
        Thread background = new Thread();
        // 1_000_000 and 1_000_400 fall in second 1000 on main; 1_000_900 is second 1000 and
        // 1_001_100 is second 1001, both on the background thread.
        record(1_000_000L, main);
        record(1_000_400L, main);
        record(1_000_900L, background);
        record(1_001_100L, background);
        // this call's second is still open, so it is not counted yet
        record(1_002_000L, main);

        JsonObject counter = counter(BinderIpcMonitor.snapshot(true));
        // Main peaks at 2 in second 1000. The background thread has one call in each of its
        // seconds, so its peak is 1 and its total 2. The four closed calls make total 4.
        assertEquals(2, counter.getAsJsonObject("max").get("mainThread").getAsInt());
        assertEquals(1, counter.getAsJsonObject("max").get("bgThread").getAsInt());
        assertEquals(4, counter.getAsJsonObject("total").get("total").getAsInt());
        assertEquals(2, counter.getAsJsonObject("total").get("bgThread").getAsInt());
        // the report reset the counters
        assertEquals(0, counter(BinderIpcMonitor.snapshot(false)).getAsJsonObject("total").get("total").getAsInt());
    }
}
