// Stand-in for the maker's thread-pool library: its switches.
package threadpool;

/**
 * Switches of the thread-pool library, set from the start-up config.
 */
public final class ThreadPoolConfig {
    /** When on, pools grow and shrink with the load instead of keeping a fixed size. */
    public static volatile boolean elasticEnabled;

    private ThreadPoolConfig() {
    }
}
