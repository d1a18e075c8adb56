package brandinfo;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

/**
 * The device's brand verdict for SlowDeviceKt: (slow, level), level -1 when the brand is not rated.
 * No brand rating table ships with this build, so every brand is unrated.
 */
public final class BrandPairSupplier implements Function0<Pair<Boolean, Integer>> {
    public static final BrandPairSupplier INSTANCE = new BrandPairSupplier();

    @Override
    public Pair<Boolean, Integer> invoke() {
        return new Pair<>(Boolean.FALSE, -1);
    }
}
