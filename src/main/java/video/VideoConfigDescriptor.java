package video;

import kotlin.jvm.functions.Function0;

/**
 * The lazy body behind FeatureSwitches.videoFlagValue. Nothing reads that value and nothing tells
 * its key, so the flag is off.
 */
public final class VideoConfigDescriptor implements Function0 {
    public static final VideoConfigDescriptor instance = new VideoConfigDescriptor();

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
