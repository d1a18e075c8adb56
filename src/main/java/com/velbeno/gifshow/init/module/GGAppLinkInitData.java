/*
 * Static state for the GG app-link flow, read by GGAppLinkInitModule: the start time, whether the
 * event arrived, and the last FBAppLinkEvent delivered on the main thread.
 */
package com.velbeno.gifshow.init.module;

import com.velbeno.gifshow.events.FBAppLinkEvent;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public final class GGAppLinkInitData {

    public static final GGAppLinkInitData INSTANCE = new GGAppLinkInitData();
    /**
     * Stays -1 until set; GGAppLinkInitModule subtracts it from the current time.
     */
    public static long startTime = -1L;
    public static boolean eventReceived;
    public static FBAppLinkEvent appLinkEvent;
    /** Posted by the GG app-link task on a first launch. */
    public static final FBAppLinkEvent event = new FBAppLinkEvent(null);

    private GGAppLinkInitData() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(FBAppLinkEvent event) {
        // Only the latest event is kept, and each delivery replaces the previous one.
        appLinkEvent = event;
    }
}
