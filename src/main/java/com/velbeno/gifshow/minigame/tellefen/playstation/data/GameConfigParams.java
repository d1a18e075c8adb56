/*
 * Holds a game's push commands and players as string arrays. The constructor keeps references to
 * the caller's arrays.
 */
package com.velbeno.gifshow.minigame.tellefen.playstation.data;

import com.google.gson.annotations.SerializedName;

public class GameConfigParams {
    @SerializedName("pushCommands")
    public String[] pushCommands;
    @SerializedName("players")
    public String[] players;

    public GameConfigParams(String[] pushCommands, String[] players) {
        this.pushCommands = pushCommands;
        this.players = players;
    }
}
