/*
 * Holds two game identifiers, gameId and kwaiGameId, as public Gson-mapped fields that the one
 * constructor sets together.
 */
package com.velbeno.gifshow.minigame.tellefen.playstation.event;

import com.google.gson.annotations.SerializedName;

public class TelleFenPublishRSVideoCancelEvent {
   @SerializedName("gameId")
   public String gameId;
   @SerializedName("kwaiGameId")
   public String kwaiGameId;

   public TelleFenPublishRSVideoCancelEvent(String gameId, String kwaiGameId) {
      this.gameId = gameId;
      this.kwaiGameId = kwaiGameId;
   }
}
