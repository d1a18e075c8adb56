package com.velbeno.gifshow.init.event;

/**
 * Posted on the event bus when the app was launched: at the first screen of a cold start, or on a
 * return from the background.
 */
public final class BroadcastLaunchHappenedEvent {
    /** Where the launch came from (the launch source's code). */
    public final int launchSource;
    public final boolean coldStart;

    public BroadcastLaunchHappenedEvent(int launchSource, boolean coldStart) {
        this.launchSource = launchSource;
        this.coldStart = coldStart;
    }
}
