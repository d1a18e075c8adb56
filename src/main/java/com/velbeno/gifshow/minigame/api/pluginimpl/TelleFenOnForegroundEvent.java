/*
 * Holds the id of a game, passed in once at construction.
 */
package com.velbeno.gifshow.minigame.api.pluginimpl;

public class TelleFenOnForegroundEvent {
    public String gameId;

    public TelleFenOnForegroundEvent(String gameId) {
        this.gameId = gameId;
    }
}
