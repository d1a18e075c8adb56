package app.maintenance;

import app.startup3.SafeMode;

/**
 * Whether safe mode may run in this process: on unless the safe-mode marker file turns it off
 * (read once, through {@link SafeMode#safeModeCheck}).
 */
public final class SafeModeGate {
    public static final SafeModeGate INSTANCE = new SafeModeGate();

    private SafeModeGate() {
    }

    public static boolean isEnabled() {
        return SafeMode.safeModeCheck.get();
    }
}
