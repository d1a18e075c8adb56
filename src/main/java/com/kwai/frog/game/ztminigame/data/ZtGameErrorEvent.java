/*
 * Error parameters for a game: adds a gameId, serialized by Gson as gameId, and passes errorType
 * to the ErrorParams constructor.
 */
package com.kwai.frog.game.ztminigame.data;

import com.kwai.frog.game.combus.data.ErrorParams;

import com.google.gson.annotations.SerializedName;

public class ZtGameErrorEvent extends ErrorParams {
    @SerializedName("gameId")
    private String gameId;

    public String getGameId() {
        return gameId;
    }

    public ZtGameErrorEvent(String gameId, int errorType) {
        super(errorType);
        this.gameId = gameId;
    }
}
