package com.velbeno.gifshow.events;

/**
 * Posted on the event bus when the user has signed out.
 */
public final class LogoutEvent {
}
