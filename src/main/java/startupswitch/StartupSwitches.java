package startupswitch;

import abtest.FoundationPreferenceHelper;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Switches the start-up graphs read once, when they are built, from the stored foundation config.
 */
public final class StartupSwitches {

    /**
     * Whether the location and share entries join the graph; on unless the config turns it off.
     */
    public static final Lazy<Boolean> shareInitEnabled = LazyKt.lazy(() -> {
        FoundationPreferenceHelper.keys.add("EnableShareInit");
        return FoundationPreferenceHelper.preferences.getBoolean("enable_share_init", true);
    });

    private StartupSwitches() {
    }
}
