// Stand-in for Kwai's "Patrons" heap-trim library (outside code, no registry serves it).
package com.kwai.performance.stability.policy;

/**
 * Native heap trimming; only its settings are carried here.
 */
public final class Patrons {

    /**
     * The trim settings the remote config hands to the library.
     */
    public static class PatronsConfig {
    }

    /**
     * Starts the trim with these settings (the listener hears of later trims) and returns its result
     * code: non-zero when it can't run, as on this host (no native part).
     */
    public static int a(android.content.Context context, PatronsConfig config, hp.TrimListener listener) {
        return _Patrons.c() ? 0 : -1;
    }
}
