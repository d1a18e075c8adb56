package socinfo;

import app.util7.SlowDeviceKt;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

/**
 * The device's SoC verdict for SlowDeviceKt: (slow, device score). No SoC score table ships with
 * this build, so the verdict is the memory check and the score is -1 (unknown).
 */
public final class SocPairSupplier implements Function0<Pair<Boolean, Integer>> {
    public static final SocPairSupplier INSTANCE = new SocPairSupplier();

    @Override
    public Pair<Boolean, Integer> invoke() {
        return new Pair<>(SlowDeviceKt.isLowMemoryDevice(), -1);
    }
}
