// Stand-in for the maker's Aegon network stack (com.kuaishou.aegon, not served here): the listener it tells of connection stats and finished requests.
package com.kuaishou.aegon;

/** Told of the stack's connection stats and of each request it finished. */
public interface RequestStatsListener {
    void onConnectionStats(String stats);

    void onRequestFinished(AegonRequestFinishedInfo info);
}
