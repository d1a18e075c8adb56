package features;

import flags.ValueProvider;

/**
 * Holds the feature flags; supplier resolves the one FeatureFlags instance.
 */
public final class FeatureFlagsHolder {
    public static final FeatureFlagsHolder instance = new FeatureFlagsHolder();

    public final FeatureFlags mFlags = new FeatureFlags();
    public final ValueProvider supplier = () -> mFlags;
}
