package overrides;

/**
 * Loads the flag overrides; the result is an OptionalValue of FileOverrides.
 */
public interface OverridesLoader {
    Object loadOverrides();
}
