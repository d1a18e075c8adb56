package no;

/**
 * Forwards a tracker's reports to the monitor it was attached to; before it is attached they go
 * nowhere and a reset is refused.
 */
public class TrackerDelegate implements TrackerMonitor {
    private volatile TrackerMonitor mMonitor;

    @Override
    public void attach(TrackerMonitor monitor) {
        mMonitor = monitor;
    }

    @Override
    public boolean resetTrack(String mode) {
        TrackerMonitor monitor = mMonitor;
        return monitor != null && monitor.resetTrack(mode);
    }

    @Override
    public void finishTrack(String reason) {
        TrackerMonitor monitor = mMonitor;
        if (monitor != null) {
            monitor.finishTrack(reason);
        }
    }

    @Override
    public void notifyTrack(int status) {
        TrackerMonitor monitor = mMonitor;
        if (monitor != null) {
            monitor.notifyTrack(status);
        }
    }
}
