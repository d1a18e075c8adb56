// Stand-in for the maker's crash monitor SDK (com.kwai.performance.stability.crash.monitor), which no registry serves: the hook told of each crash's type.
package com.kwai.performance.stability.crash.monitor;

/**
 * Told when the crash monitor takes a crash, with the crash's type.
 */
public interface ExceptionLifecycleListener {
    void onCrashHappened(int type);
}
