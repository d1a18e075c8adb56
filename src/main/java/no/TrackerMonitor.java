package no;

/**
 * The side a startup tracker reports to: a new launch to track, the end of tracking, a status.
 */
public interface TrackerMonitor {
    void attach(TrackerMonitor monitor);

    boolean resetTrack(String mode);

    void finishTrack(String reason);

    void notifyTrack(int status);
}
