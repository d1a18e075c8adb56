package com.velbeno.gifshow.init.event;

/**
 * Posted on the event bus when an activity of the app came back to the foreground.
 */
public final class OnForegroundEvent {
}
