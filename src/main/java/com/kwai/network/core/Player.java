package com.kwai.network.core;

/**
 * Hears the actions an ad page's player or render sends.
 */
public interface Player {
    void handleAction(PlayerAction action);
}
