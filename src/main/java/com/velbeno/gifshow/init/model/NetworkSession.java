/*
 * Holds a network session's state as a volatile int, together with its start and update times.
 * begin and reset always set the state and stamp updateTime, while finish does so only from state
 * 1.
 */
package com.velbeno.gifshow.init.model;

import com.velbeno.utility.TextUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NetworkSession {

    public volatile int state;

    public long startTime;

    public long updateTime;

    public final void finish() {
        // Only a session in state 1 moves to state 3; from any other state, finish changes
        // nothing, not even updateTime.
        if (this.state == 1) {
            this.state = 3;
            this.updateTime = System.currentTimeMillis();
        }
    }

    public final void begin(String name) {
        this.state = 2;
        TextUtils.isEmpty(name);
        this.updateTime = System.currentTimeMillis();
    }

    /** Back to state 0 (nothing pending), so waiters on the session go on at once. */
    public final void reset() {
        this.state = 0;
        this.startTime = 0L;
        this.updateTime = System.currentTimeMillis();
    }

    public NetworkSession(int mask, DefaultConstructorMarker marker) {
    }
}
