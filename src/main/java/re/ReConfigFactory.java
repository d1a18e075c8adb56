package re;

import kotlin.jvm.functions.Function0;

/**
 * The lazy body behind SwitchConfig.deviceSwitch. Nothing reads that switch and nothing tells its
 * key, so the switch is off.
 */
public final class ReConfigFactory implements Function0 {
    public static final ReConfigFactory INSTANCE = new ReConfigFactory();

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
