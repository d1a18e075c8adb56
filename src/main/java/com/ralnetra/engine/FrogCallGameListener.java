package com.ralnetra.engine;

/**
 * Told when the game has taken a command sent to it.
 */
public interface FrogCallGameListener {
    void onSuccess();
}
