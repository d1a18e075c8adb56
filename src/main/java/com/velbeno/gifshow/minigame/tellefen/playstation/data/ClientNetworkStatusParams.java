/*
 * Carries whether the client network is connected. The game id is attached afterwards through
 * setGameId, and both are serialized under their annotated keys.
 */
package com.velbeno.gifshow.minigame.tellefen.playstation.data;

import com.google.gson.annotations.SerializedName;

public class ClientNetworkStatusParams {
    public boolean isConnected() {
        return isConnected;
    }
    @SerializedName("isConnected")
    private boolean isConnected;
    @SerializedName(("gameId"))
    private String gameId;
    public ClientNetworkStatusParams(boolean isConnected) {
        this.isConnected = isConnected;
    }
    public void setGameId(String gameId) {
        this.gameId = gameId;
    }
}
