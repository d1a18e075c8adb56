// Stand-in for the maker's jemalloc tuning settings (memopt, not served here): what the native allocator bridge is started with.
package memopt;

public class JemallocMemoryOptSettings {
    public final boolean applyMarbasOpt;
    public final int purgeVssRetainedThreshold;

    JemallocMemoryOptSettings(boolean applyMarbasOpt, int purgeVssRetainedThreshold) {
        this.applyMarbasOpt = applyMarbasOpt;
        this.purgeVssRetainedThreshold = purgeVssRetainedThreshold;
    }

    /** The settings as the caller fills them in. */
    public static final class JemallocMemoryOptSettingsImpl {
        public boolean applyMarbasOpt;
        public int purgeVssRetainedThreshold;

        public JemallocMemoryOptSettings build() {
            return new JemallocMemoryOptSettings(applyMarbasOpt, purgeVssRetainedThreshold);
        }
    }
}
