package com.velbeno.gifshow.events;

/**
 * Posted on the event bus once new switch values are bound, so readers can pick them up.
 */
public class SwitchConfigUpdateEvent {
}
