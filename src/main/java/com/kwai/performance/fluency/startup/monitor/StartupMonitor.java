package com.kwai.performance.fluency.startup.monitor;

import android.app.Activity;

import app.startup5.StartupMonitorConfig;

import com.kwai.performance.fluency.startup.monitor.tracker.CrashTracker;
import com.kwai.performance.fluency.startup.monitor.tracker.LogTracker;
import com.kwai.performance.fluency.startup.monitor.tracker.ProcessTracker;
import com.kwai.performance.fluency.startup.monitor.tracker.base.Tracker;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import no.TrackerContract;
import no.TrackerMonitor;

/**
 * Tracks a launch until the first page is shown and tells its listeners when tracking ends. Its
 * trackers, made when the app's set-up starts it, report to it and hold the launch's events.
 */
public final class StartupMonitor implements TrackerMonitor {
    public static final StartupMonitor INSTANCE = new StartupMonitor();
    public static final StartupMonitor monitor = INSTANCE;

    /**
     * Told when a launch's tracking ends: the launch mode, its source and the page shown.
     */
    public interface OnFinishTrackListener {
        void onFinishTrack(String mode, String source, Activity activity);
    }

    private final List<OnFinishTrackListener> mListeners = new CopyOnWriteArrayList<>();

    private volatile List<Tracker> mTrackers = Arrays.asList();

    private StartupMonitor() {
    }

    /** Makes the trackers (crash, process foreground/background, the launch's event log) and runs their application hooks. */
    public void start() {
        StartupMonitorConfig config = new StartupMonitorConfig(a -> false, a -> false, (t, e) -> false,
                a -> null, a -> null, null, false, false, false, true, false, null, () -> true);
        List<Tracker> trackers = Arrays.asList(new CrashTracker(), new ProcessTracker(), new LogTracker());
        for (Tracker tracker : trackers) {
            tracker.init(config);
            if (tracker instanceof TrackerMonitor) {
                ((TrackerMonitor) tracker).attach(this);
            }
            tracker.onApplicationPreCreate();
            tracker.onApplicationPostCreate();
        }
        mTrackers = trackers;
    }

    /** The first value any tracker holds under [key], or null. */
    public static Object getEvent(String key) {
        for (Tracker tracker : INSTANCE.mTrackers) {
            Object value = tracker.getEvent(key);
            if (value != null) {
                return value;
            }
        }
        return null;
    }

    /** All events of the trackers of the given class. */
    public static Map<String, Object> getEvents(Class<? extends Tracker> type) {
        Map<String, Object> events = new LinkedHashMap<>();
        for (Tracker tracker : INSTANCE.mTrackers) {
            if (type.isInstance(tracker)) {
                events.putAll(tracker.getAll());
            }
        }
        return events;
    }

    @Override
    public void attach(TrackerMonitor monitor) {
    }

    /** A new launch (COLD, WARM, HOT) is tracked: each tracker that keeps launch state is told. */
    @Override
    public boolean resetTrack(String mode) {
        for (Tracker tracker : mTrackers) {
            if (tracker instanceof TrackerContract) {
                ((TrackerContract) tracker).onResetTrack(mode);
            }
        }
        return true;
    }

    @Override
    public void finishTrack(String reason) {
        for (Tracker tracker : mTrackers) {
            if (tracker instanceof TrackerContract) {
                ((TrackerContract) tracker).onFinishTrack(reason);
            }
        }
    }

    @Override
    public void notifyTrack(int status) {
    }

    public void addOnFinishTrackListener(OnFinishTrackListener listener) {
        mListeners.add(listener);
    }

    public void finishTrack(String mode, String source, Activity activity) {
        for (OnFinishTrackListener listener : mListeners) {
            listener.onFinishTrack(mode, source, activity);
        }
    }
}
