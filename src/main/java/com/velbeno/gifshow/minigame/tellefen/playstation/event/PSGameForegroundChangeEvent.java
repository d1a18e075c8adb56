/*
 * Carries a game id and whether that game is in the foreground. Both are public fields, and Gson
 * writes them under the same key names.
 */
package com.velbeno.gifshow.minigame.tellefen.playstation.event;

import com.google.gson.annotations.SerializedName;

public class PSGameForegroundChangeEvent {
   @SerializedName("gameId")
   public String gameId;
   @SerializedName("isForeground")
   public boolean isForeground;

   public PSGameForegroundChangeEvent(String gameId, boolean isForeground) {
      this.gameId = gameId;
      this.isForeground = isForeground;
   }
}
