package modelinfo;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

/**
 * The device's model verdict for SlowDeviceKt: (slow, level), level -1 when the model is not rated.
 * No model rating table ships with this build, so every model is unrated.
 */
public final class ModelPairSupplier implements Function0<Pair<Boolean, Integer>> {
    public static final ModelPairSupplier INSTANCE = new ModelPairSupplier();

    @Override
    public Pair<Boolean, Integer> invoke() {
        return new Pair<>(Boolean.FALSE, -1);
    }
}
