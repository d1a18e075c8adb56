/*
 * Tracker subclass that hands its tracking calls to its own TrackerDelegate: attach, resetTrack,
 * finishTrack and notifyTrack pass their arguments through, and resetTrack returns the delegate's
 * boolean. The onResetTrack and onFinishTrack hooks are empty, so this class adds nothing of its
 * own on reset or finish.
 */
package com.kwai.performance.fluency.startup.monitor.tracker;

import com.kwai.performance.fluency.startup.monitor.tracker.base.Tracker;

import no.TrackerContract;
import no.TrackerDelegate;
import no.TrackerMonitor;

public class BusinessTracker extends Tracker implements TrackerContract, TrackerMonitor {

    /**
     * Built per instance in the constructor, so two trackers never share a delegate.
     */
    private final TrackerDelegate delegate;

    public BusinessTracker() {
        super();
        this.delegate = new TrackerDelegate();
    }

    @Override
    public void attach(TrackerMonitor monitor) {
        this.delegate.attach(monitor);
    }

    @Override
    public void onResetTrack(String mode) {
    }

    @Override
    public void onFinishTrack(String reason) {
    }

    @Override
    public boolean resetTrack(String mode) {
        return this.delegate.resetTrack(mode);
    }

    @Override
    public void finishTrack(String reason) {
        this.delegate.finishTrack(reason);
    }

    @Override
    public void notifyTrack(int status) {
        this.delegate.notifyTrack(status);
    }
}
