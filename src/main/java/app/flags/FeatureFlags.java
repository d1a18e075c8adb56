package app.flags;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Debug-only start-up phase flags. A phase named in either set (by debug tools, before the phase
 * runs) is forced on: ABTestInitData then requests the A/B config at once, without its same-day
 * check. Both sets are empty unless something fills them.
 */
public final class FeatureFlags {
    public static final FeatureFlags INSTANCE = new FeatureFlags();

    public static final Set<String> primaryPhases = new CopyOnWriteArraySet<>();
    public static final Set<String> secondaryPhases = new CopyOnWriteArraySet<>();

    private FeatureFlags() {
    }

    public static boolean isPrimaryEnabled(String phase) {
        return primaryPhases.contains(phase);
    }

    public static boolean isSecondaryEnabled(String phase) {
        return secondaryPhases.contains(phase);
    }
}
