package com.dalrario.oversea.crash.handler.crash;

/**
 * Tells the window tracker of each view root that the tracked list gains or loses.
 */
public final class CrashTrackerListener {
    public final WindowCrashTracker tracker;

    public CrashTrackerListener(WindowCrashTracker tracker) {
        this.tracker = tracker;
    }

    public void onAdded(Object root) {
        tracker.onWindowAdded(root);
    }

    public void onRemoved(Object root) {
        tracker.onWindowRemoved(root);
    }
}
