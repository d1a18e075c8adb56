// Stand-in for the maker's native download engine (com.kwai.video.hodor, not served here): the sink of its log lines.
package com.kwai.video.hodor;

/**
 * Receives the engine's log lines: a level and the line's bytes.
 */
public interface KlogObserver {
    void onLog(int level, byte[] line);

    /** How the engine logs: the sink, the lowest level passed on and whether lines go to the console too. */
    class KlogParam {
        public KlogObserver logCb;
        public int logLevel;
        public boolean isConsoleEnable;
    }
}
