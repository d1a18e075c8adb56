package com.velbeno.experiment;

/**
 * Process-wide state of the A/B SDK: when it was set up, and the modes its config gave.
 */
public final class ExperimentGlobals {
    public static final long initTimestamp = System.currentTimeMillis();
    public static volatile boolean multiProcessMode;
    public static volatile boolean debugMode;

    private ExperimentGlobals() {
    }

    public static boolean isDebugMode() {
        return debugMode;
    }
}
