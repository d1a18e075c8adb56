package app.perf.block;

/**
 * The block monitor's settings holder (BlockInitModule's companion, which keeps the blocking
 * thresholds as lazies of ConfigSupplier); ConfigSupplier touches it before it reads a threshold.
 * BlockInitModule.kt is not in the build yet, so this stands for its companion.
 */
public final class BlockMonitorModule {
    public static final BlockMonitorModule instance = new BlockMonitorModule();

    private BlockMonitorModule() {
    }
}
