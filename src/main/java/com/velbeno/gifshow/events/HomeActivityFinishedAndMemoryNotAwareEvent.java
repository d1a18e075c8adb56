package com.velbeno.gifshow.events;

/**
 * Posted on the event bus when the home screen finished without a low-memory signal.
 */
public final class HomeActivityFinishedAndMemoryNotAwareEvent {
}
