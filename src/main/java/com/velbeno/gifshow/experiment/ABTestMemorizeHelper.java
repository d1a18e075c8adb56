package com.velbeno.gifshow.experiment;

import app.switches2.LaunchEventFlag;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * A/B values memorized for the life of the process: each lazy reads its key once, on first use.
 * The lazy bodies are the groups whose branches start from INSTANCE (LaunchEventFlag.zeroInstance
 * for the new launch event).
 */
public final class ABTestMemorizeHelper {
    public static final ABTestMemorizeHelper INSTANCE = new ABTestMemorizeHelper();

    /** Whether this is an A/B test build; a release build is not. */
    public static boolean isABTestBuild;

    /** The new launch event switch ("enable_new_launch_event", on by default). */
    public static final Lazy<Boolean> launchReportEventEnabled = LazyKt.lazy(LaunchEventFlag.zeroInstance);

    /** Whether this install is in the heart beat test group; nothing tells its key, so it is off. */
    public static final Lazy<Boolean> memorizedTestGroup = LazyKt.lazy(() -> Boolean.FALSE);

    private ABTestMemorizeHelper() {
    }

    /** Whether the app usage tracker follows the app to the background; off, as nothing sets it. */
    public static boolean isEnabled() {
        return false;
    }
}
