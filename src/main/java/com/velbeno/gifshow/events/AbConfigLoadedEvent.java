package com.velbeno.gifshow.events;

/**
 * A new A/B config was loaded (posted in debug builds after the experiments are updated).
 */
public class AbConfigLoadedEvent {
}
