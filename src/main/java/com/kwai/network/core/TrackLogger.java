package com.kwai.network.core;

/**
 * The ad SDK's per-load log: each line names the track id of the load it belongs to.
 */
public final class TrackLogger {
    public static final TrackLogger instance = new TrackLogger();

    private static final String TAG = "AllianceTrack";

    public void track(String trackId, String message) {
        AdLogger.info(TAG, trackId + ": " + message);
    }

    public void log(String trackId, String message) {
        AdLogger.info(TAG, trackId + ": " + message);
    }

    public void logInfo(String trackId, String message) {
        AdLogger.info(TAG, trackId + ": " + message);
    }

    public void logError(String trackId, String message) {
        AdLogger.error(TAG, trackId + ": " + message);
    }

    public void logFailure(String trackId, String message) {
        AdLogger.error(TAG, trackId + ": " + message);
    }

    public void error(String trackId, String message) {
        AdLogger.error(TAG, trackId + ": " + message);
    }
}
