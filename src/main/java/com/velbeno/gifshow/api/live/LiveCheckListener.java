package com.velbeno.gifshow.api.live;

/**
 * Hears the result of a live check.
 */
public interface LiveCheckListener {
}
