package app.stats;

import app.netstats.NetworkStats;

/**
 * Told the stats of each finished request.
 */
public interface RequestStatsListener {
    void onRequestFinished(NetworkStats stats);
}
