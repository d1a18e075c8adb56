/*
 * Sets SampleConfigStore.configs by hand, subscribes a TestObserver to SampledEventsTask posts on
 * EventBus, and calls DeviceUtils.filterSampledEvents. Events with an empty or null key are
 * dropped. A configured key is kept at ratio 1 and dropped at 0 or null, and a key without a
 * config passes through. The survivors are posted together as one task, and nothing is posted when
 * none survive.
 */
package app.device2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import event.EventBus;
import io.reactivex.observers.TestObserver;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import sampling.EventSampleConfig;
import sampling.SampleConfigStore;
import sampling.SampledEventsTask;
import session.LoadEventStat;

/** The offline packages' load events are sampled per key before they are posted for reporting. */
public class DeviceUtilsTest {

    @After
    public void clearConfigs() {
        // The field is static; nulling it keeps one test's sample ratios out of the next.
        SampleConfigStore.configs = null;
    }

    private static EventSampleConfig config(String key, Float ratio) {
        EventSampleConfig config = new EventSampleConfig();
        config.eventKey = key;
        config.sampleRatio = ratio;
        return config;
    }

    @Test
    public void keyedEventsAreKeptByTheirConfigAndStamped() {
        SampleConfigStore.configs = Arrays.asList(config("hy", 1.0f), config("hy_check", 0f));
        TestObserver<Object> posted = EventBus.observe(SampledEventsTask.class).test();
        LoadEventStat kept = new LoadEventStat("hy");
        LoadEventStat unconfigured = new LoadEventStat("other");
        DeviceUtils.filterSampledEvents(Arrays.asList(
                new LoadEventStat(""), kept, new LoadEventStat("hy_check"), unconfigured));

        posted.assertValueCount(1);
        List<?> events = ((SampledEventsTask) posted.values().get(0)).mEvents;
        // Input order is kept: "hy" comes before "other", as they were passed.
        assertEquals(Arrays.asList(kept, unconfigured), events);
        // Surviving events are stamped with a client timestamp on the way through.
        assertNotNull(kept.getEventClientTimeStamp());
    }

    @Test
    public void nothingIsPostedWhenEveryEventIsDropped() {
        SampleConfigStore.configs = Arrays.asList(config("hy", null));
        TestObserver<Object> posted = EventBus.observe(SampledEventsTask.class).test();
        DeviceUtils.filterSampledEvents(Arrays.asList(new LoadEventStat("hy"), new LoadEventStat(null)));
        posted.assertNoValues();
    }
}
