package ui;

/**
 * Process-wide UI state flags set during start-up.
 */
public final class UiFlags {
    /** Set once the density adaptation has been set up (applied or found unnecessary). */
    public static volatile boolean densityReady;

    private UiFlags() {
    }
}
