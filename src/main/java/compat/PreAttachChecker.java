package compat;

import abtest.AbTestConfig;

/**
 * Whether the performance monitors start before the base context is attached: the A/B switch
 * "opt_apm_prepose" that the switch config stores.
 */
public final class PreAttachChecker {

    private PreAttachChecker() {
    }

    public static boolean isSupported() {
        return AbTestConfig.prefs.getBoolean("opt_apm_prepose", false);
    }
}
