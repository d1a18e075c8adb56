package com.velbeno.gifshow.events;

/**
 * Posted on the event bus when the home screen has finished loading.
 */
public final class HomeActivityLoadFinishEvent {
}
