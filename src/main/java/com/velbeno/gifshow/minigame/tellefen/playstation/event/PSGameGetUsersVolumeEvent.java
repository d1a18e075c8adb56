package com.velbeno.gifshow.minigame.tellefen.playstation.event;

import annotation.SerializedName;

/**
 * getUids returns the stored array itself, not a copy.
 */
public class PSGameGetUsersVolumeEvent {
   @SerializedName("uids")
   private String[] uids;

   public String[] getUids() {
      return this.uids;
   }
}
