package obiwan.upload;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.kwai.middleware.azeroth.logger.CustomStatEvent;

import middleware.Azeroth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The upload stats that go to the logger. */
@RunWith(RobolectricTestRunner.class)
public class ObiwanReporterTest {

    @Test
    public void reportJsonLogsTheStat() {
        List<Object> events = ((Azeroth.RecordingLogger) Azeroth.Holder.INSTANCE.getLogger()).events;
        int before = events.size();
        new ObiwanReporter().reportJson("obiwan_task_upload_cost", new JsonObject());
        assertEquals(before + 1, events.size());
        CustomStatEvent event = (CustomStatEvent) events.get(before);
        assertEquals("obiwan_task_upload_cost", event.action());
        assertEquals("obiwan", event.commonParams().getIdentity());
    }
}
