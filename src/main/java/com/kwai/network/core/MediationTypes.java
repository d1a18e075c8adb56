package com.kwai.network.core;

/**
 * Reads the mediation type a request's "knMediationType" param names.
 */
public final class MediationTypes {
    private MediationTypes() {
    }

    /** The type's number, or 0 (none) when the text is no number. */
    public static int parse(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            AdLogger.warn("MediationTypes", "unknown mediation type: " + text);
            return 0;
        }
    }
}
