/*
 * Carries whether the client is in the foreground. The game id is set afterwards through a setter,
 * and both are serialized under their annotated keys.
 */
package com.velbeno.gifshow.minigame.tellefen.playstation.data;

import com.google.gson.annotations.SerializedName;

public class ClientForegroundStatusParams {
    public boolean isForeground() {
        return isForeground;
    }
    @SerializedName("isForeground")
    private boolean isForeground;
    /**
     * There is no getter for this field, so the value set by setGameId is read out only through
     * serialization.
     */
    @SerializedName(("gameId"))
    private String gameId;
    public ClientForegroundStatusParams(boolean isForeground) {
        this.isForeground = isForeground;
    }
    public void setGameId(String gameId) {
        this.gameId = gameId;
    }
}
