/*
 * Binds a switch config with report_log_ratio 0 and runs RegionCheckRunnable twice, checking
 * SwitchConfig.overrideFlag after each run. The first run samples the process out and stores
 * FALSE. The second run comes after the ratio is raised to 1 and must reuse that stored answer.
 */
package app.coldstart;

import static org.junit.Assert.assertEquals;

import app.switches.SwitchConfig;
import com.dalrario.oversea.platform.kswitch.SwitchManager;
import com.google.gson.JsonObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import switchconfig.SwitchPriority;
import switchstore.SwitchConfigRepository;

/** The region check's sampling: decided once per process from "report_log_ratio". */
@RunWith(RobolectricTestRunner.class)
public class RegionCheckRunnableTest {

    @Test
    public void unsampledProcessSkipsTheReportAndKeepsItsDecision() {
        // Initialised first, before the switch manager is given any config.
        SwitchConfigRepository.Holder.INSTANCE.init(RuntimeEnvironment.getApplication(), null, false);
        // Cleared so the first run decides afresh rather than reading a value left by another
        // test.
        SwitchConfig.overrideFlag = null;
        JsonObject config = new JsonObject();
        config.addProperty("report_log_ratio", 0.0);
        config.addProperty("us_bucket_report", false);
        SwitchManager.instance.bindConfig(config, SwitchPriority.LOW);

        RegionCheckRunnable.instance.run();
        assertEquals(Boolean.FALSE, SwitchConfig.overrideFlag);

        // a later ratio of 1 does not re-sample: the cached answer stands
        config.addProperty("report_log_ratio", 1.0);
        SwitchManager.instance.bindConfig(config, SwitchPriority.LOW);
        RegionCheckRunnable.instance.run();
        assertEquals(Boolean.FALSE, SwitchConfig.overrideFlag);
    }
}
