package app.switches;

import static org.junit.Assert.assertEquals;

import app.route.ConfigSupplier;
import com.dalrario.oversea.platform.kswitch.SwitchManager;
import com.google.gson.JsonObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import switchconfig.SwitchPriority;
import switchstore.SwitchConfigRepository;

/** Per-region switch values: read from the bound "switches" config, the caller's default otherwise. */
@RunWith(RobolectricTestRunner.class)
public class SwitchConfigTest {

    @Test
    public void regionValuesOfABoundSwitch() {
        SwitchConfigRepository.Holder.INSTANCE.init(RuntimeEnvironment.getApplication(), null, false);
        JsonObject sampling = new JsonObject();
        sampling.addProperty("apm_block_monitor", 1);
        sampling.addProperty("CONSUME_OMNI_MONITOR", 0.5);
        JsonObject blocking = new JsonObject();
        blocking.addProperty("loopInterval", 20);
        JsonObject config = new JsonObject();
        config.add("funnelSampling", sampling);
        config.add("kwai_apm_hot_blocking_strategy", blocking);
        config.addProperty("slideScatterSampling", 3);
        SwitchManager.instance.bindConfig(config, SwitchPriority.LOW);

        assertEquals(1, SwitchConfig.getIntSwitch("funnelSampling", "apm_block_monitor", 0));
        assertEquals(0.5f, SwitchConfig.getFloatSwitch("funnelSampling", "CONSUME_OMNI_MONITOR", 0.0f), 0.0f);
        // the block monitor's loop interval lazy reads its region value the same way
        assertEquals(20L, ConfigSupplier.BLOCKING_LOOP_INTERVAL.invoke());
        // no entry for the region, no such switch, or a switch that is no object: the default
        assertEquals(7, SwitchConfig.getIntSwitch("funnelSampling", "hot_block_monitor", 7));
        assertEquals(8L, SwitchConfig.getLongSwitch("no_such_switch", "loopInterval", 8L));
        assertEquals(0, SwitchConfig.getIntSwitch("slideScatterSampling", "slide_scatter_sampling", 0));
    }
}
