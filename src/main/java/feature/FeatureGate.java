package feature;

/**
 * Turns on the module lifecycle callbacks outside debug builds; off unless a config sets it.
 */
public final class FeatureGate {
    public static volatile boolean enabled;

    private FeatureGate() {
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
