package com.velbeno.gifshow.events;

/**
 * Posted on the event bus when a user has signed in.
 */
public final class LoginEvent {
}
