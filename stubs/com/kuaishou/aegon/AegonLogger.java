// Stand-in for the Aegon network stack's request logger hook (the maker's Cronet-based native library, not served here).
package com.kuaishou.aegon;

/** Receives the network stack's request log lines. */
public interface AegonLogger {
    void onLog(String tag, String message);
}
