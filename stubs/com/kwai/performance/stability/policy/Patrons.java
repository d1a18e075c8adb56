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
}
