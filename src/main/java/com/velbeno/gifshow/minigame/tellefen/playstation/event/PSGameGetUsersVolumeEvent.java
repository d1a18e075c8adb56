/*
 * Holds the user ids read from the uids key. With no constructor or setter, uids stays null unless
 * Gson fills it.
 */
package com.velbeno.gifshow.minigame.tellefen.playstation.event;

import com.google.gson.annotations.SerializedName;

public class PSGameGetUsersVolumeEvent {
   @SerializedName("uids")
   private String[] uids;

   public String[] getUids() {
      return this.uids;
   }
}
