package com.velbeno.gifshow.events;

/**
 * Posted on the event bus when the user's profile (head wear, name ...) changed and screens
 * showing it should reload.
 */
public class UserInfoChangedEvent {
}
