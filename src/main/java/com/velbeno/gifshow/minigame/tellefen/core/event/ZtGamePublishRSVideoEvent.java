/*
 * Carries two game identifiers set together by the constructor; SerializedName fixes their JSON
 * keys as gameId and kwaiGameId.
 */
package com.velbeno.gifshow.minigame.tellefen.core.event;

import com.google.gson.annotations.SerializedName;

public class ZtGamePublishRSVideoEvent {
    @SerializedName("gameId")
    public String gameId;
    @SerializedName("kwaiGameId")
    public String kwaiGameId;

    public ZtGamePublishRSVideoEvent(String gameId, String kwaiGameId) {
        this.gameId = gameId;
        this.kwaiGameId = kwaiGameId;
    }

}
