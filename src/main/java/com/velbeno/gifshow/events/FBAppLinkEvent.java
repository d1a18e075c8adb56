package com.velbeno.gifshow.events;

import android.content.Intent;

/**
 * A deferred app link arrived (the intent that carries it); consumed once a screen has opened it.
 */
public class FBAppLinkEvent {
    public final Intent intent;
    public boolean consumed;

    public FBAppLinkEvent(Intent intent) {
        this.intent = intent;
    }

    public boolean isConsumed() {
        return consumed;
    }
}
