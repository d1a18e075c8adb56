package app.errors;

import app.switches.SwitchConfig;

import kotlin.jvm.functions.Function0;

/**
 * The lazy bodies of the block monitor's settings: BLOCKING_THRESHOLD is how long (ms) one main
 * thread message may run before it counts as a block, from the hot blocking strategy switch.
 */
public final class ReConfigFactory implements Function0<Long> {
    public static final ReConfigFactory BLOCKING_THRESHOLD = new ReConfigFactory();

    private ReConfigFactory() {
    }

    @Override
    public Long invoke() {
        // Beside the strategy's loopInterval (ConfigSupplier.BLOCKING_LOOP_INTERVAL).
        return SwitchConfig.getLongSwitch("kwai_apm_hot_blocking_strategy", "blockThreshold", 1000L);
    }
}
