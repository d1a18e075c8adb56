// Stand-in for the Aegon network stack's log hook (the maker's Cronet-based native library, not served here).
package com.kuaishou.aegon;

/**
 * Receives the network stack's log lines: a level (0 verbose, 1 info, 2 warning, 3 error), a tag
 * and the message.
 */
public interface LogCallback {
    void log(int level, String tag, String message);
}
