package com.velbeno.gifshow.events;

/**
 * Posted on the event bus when the home screen has been shown.
 */
public final class HomeActivityDisplayedEvent {
}
