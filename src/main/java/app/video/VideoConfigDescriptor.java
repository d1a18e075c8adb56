package app.video;

import abtest.UgHelper;

import kotlin.jvm.functions.Function0;

/**
 * The lazy body behind SharedPrefsHolder.prefsLazy: the growth (ug) preferences that the reflow
 * configs cache their last value in.
 */
public final class VideoConfigDescriptor implements Function0 {
    public static final VideoConfigDescriptor PREFERENCES = new VideoConfigDescriptor();

    @Override
    public final Object invoke() {
        return UgHelper.preferences;
    }
}
