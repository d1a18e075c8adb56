// Stand-in for the maker's stability SDK's shared config object (b90, not served here): the one instance its callers read.
package b90;

/**
 * The stability SDK's config, one instance for the process.
 */
public final class StabilityConfig {
    public static final StabilityConfig INSTANCE = new StabilityConfig();

    private StabilityConfig() {
    }
}
