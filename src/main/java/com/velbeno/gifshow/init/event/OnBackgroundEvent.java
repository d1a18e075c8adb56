package com.velbeno.gifshow.init.event;

/**
 * Posted on the event bus when the app's last activity went to the background.
 */
public final class OnBackgroundEvent {
}
