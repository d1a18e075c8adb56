package debugswitch;

import app.device.DeviceInfo2;

import com.google.common.base.Supplier;

/**
 * Whether the app runs as a debug build, read when asked.
 */
public final class DebugModeSupplier implements Supplier<Boolean> {
    public static final DebugModeSupplier INSTANCE = new DebugModeSupplier();

    private DebugModeSupplier() {
    }

    @Override
    public Boolean get() {
        return !DeviceInfo2.isReleaseBuild;
    }
}
