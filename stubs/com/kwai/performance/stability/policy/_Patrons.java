// Stand-in for the maker's Patrons heap-trim library (com.kwai.performance.stability.policy, not served here): whether it can run on this device.
package com.kwai.performance.stability.policy;

/**
 * The library's device check: it needs its native part on a 32-bit Dalvik heap, which this host
 * does not have.
 */
public final class _Patrons {
    private _Patrons() {
    }

    public static boolean c() {
        return false;
    }
}
