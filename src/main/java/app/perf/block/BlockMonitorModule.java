package app.perf.block;

/**
 * The block monitor module whose loop-interval lazy ConfigSupplier's kind 1 builds; ConfigSupplier
 * loads it (through instance) before reading the switch. Its lazies live in BlockInitModule's
 * companion (liveBlockThresholdMs), which is not in the build: this holder has nothing else.
 */
public final class BlockMonitorModule {
    public static final BlockMonitorModule instance = new BlockMonitorModule();

    private BlockMonitorModule() {
    }
}
