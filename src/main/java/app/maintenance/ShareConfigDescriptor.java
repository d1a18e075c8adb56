package app.maintenance;

import kotlin.jvm.functions.Function0;

/**
 * The lazy body behind FeatureSwitches.shareBoardFlagValue. Nothing reads that value and nothing
 * tells its key, so the flag is off.
 */
public final class ShareConfigDescriptor implements Function0 {
    public static final ShareConfigDescriptor instance = new ShareConfigDescriptor();

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
