package com.kwai.performance.fluency.startup.monitor;

import android.app.Activity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tracks a launch until the first page is shown and tells its listeners when tracking ends.
 */
public final class StartupMonitor {
    public static final StartupMonitor INSTANCE = new StartupMonitor();

    /**
     * Told when a launch's tracking ends: the launch mode, its source and the page shown.
     */
    public interface OnFinishTrackListener {
        void onFinishTrack(String mode, String source, Activity activity);
    }

    private final List<OnFinishTrackListener> mListeners = new CopyOnWriteArrayList<>();

    private StartupMonitor() {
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
