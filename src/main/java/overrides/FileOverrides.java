package overrides;

import java.util.Map;

/**
 * Flag values read from the overrides file, by package and then by flag name.
 */
public final class FileOverrides {
    public final Map<String, Map<String, String>> mOverrides;

    public FileOverrides(Map overrides) {
        mOverrides = overrides;
    }
}
