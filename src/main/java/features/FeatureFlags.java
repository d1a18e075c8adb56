package features;

/**
 * A feature flag's current value; off until a config sets it.
 */
public final class FeatureFlags {
    public volatile Object mValue = Boolean.FALSE;

    public Object getValue() {
        return mValue;
    }
}
