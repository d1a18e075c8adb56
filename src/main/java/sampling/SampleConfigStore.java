package sampling;

import java.util.List;

/**
 * The event sample configs in force; null until a config was loaded.
 */
public final class SampleConfigStore {
    public static final SampleConfigStore INSTANCE = new SampleConfigStore();

    public static volatile List<EventSampleConfig> configs;

    private SampleConfigStore() {
    }
}
