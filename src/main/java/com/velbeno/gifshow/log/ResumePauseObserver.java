/*
 * Lifecycle observer that copies resume and pause into the tracker's resumed flag. Only while the
 * tracker is bound to a page, it also reports a show start on resume and a leave on pause; every
 * other event is ignored.
 */
package com.velbeno.gifshow.log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ResumePauseObserver implements LifecycleEventObserver {
    public final com.velbeno.gifshow.log.ShowEventTracker tracker;

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        final com.velbeno.gifshow.log.ShowEventTracker tracker = this.tracker;
        if (event == Lifecycle.Event.ON_RESUME) {
            tracker.resumed = true;
            if (tracker.bound)
                tracker.reportStart();
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            tracker.resumed = false;
            if (tracker.bound)
                tracker.reportLeave();
        }
    }

    public ResumePauseObserver(com.velbeno.gifshow.log.ShowEventTracker tracker) {
        this.tracker = tracker;
    }
}
