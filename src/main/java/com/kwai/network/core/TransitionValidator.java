package com.kwai.network.core;

/**
 * Checks the view keys a transition names before their views are looked up.
 */
public final class TransitionValidator {
    private TransitionValidator() {
    }

    /** A key is set when it is positive; 0 is the template's unset key. */
    public static boolean isValidKey(int viewKey) {
        return viewKey > 0;
    }
}
