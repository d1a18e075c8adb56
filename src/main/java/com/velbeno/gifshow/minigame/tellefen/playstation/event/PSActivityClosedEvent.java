/*
 * Carries the id of a game whose activity closed; the no-argument constructor leaves gameId null.
 */
package com.velbeno.gifshow.minigame.tellefen.playstation.event;

public class PSActivityClosedEvent {
   private String gameId;

   public PSActivityClosedEvent() {
   }

   public String getGameId() {
      return this.gameId;
   }

   public PSActivityClosedEvent(String gameId) {
      this.gameId = gameId;
   }
}
