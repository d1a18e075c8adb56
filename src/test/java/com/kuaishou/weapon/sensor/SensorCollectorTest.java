package com.kuaishou.weapon.sensor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** A sensor collection hands over its snapshots once, when the last one is taken; a second start while running does nothing. */
@RunWith(RobolectricTestRunner.class)
public class SensorCollectorTest {

    @Test
    public void snapshotsAreDeliveredOnceWhenTheCollectionIsFull() {
        List<JSONArray> delivered = new ArrayList<>();
        SensorCollector collector = new SensorCollector(RuntimeEnvironment.getApplication());
        collector.start(delivered::add);
        collector.start(delivered::add);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        assertEquals(1, delivered.size());
        assertEquals(3, delivered.get(0).length());
        collector.stop();
    }
}
