/*
 * Carries a game icon URL and, optionally, a local icon path. The one-argument constructor leaves
 * iconPath null, so readers must handle a URL without a path.
 */
package com.velbeno.gifshow.minigame.tellefen.playstation.event;

import com.google.gson.annotations.SerializedName;

public class PSGameHomeGameIconEvent {
   @SerializedName("iconUrl")
   public String iconUrl;
   @SerializedName("iconPath")
   public String iconPath;

   public PSGameHomeGameIconEvent(String iconUrl) {
      this.iconUrl = iconUrl;
   }

   public PSGameHomeGameIconEvent(String iconUrl, String iconPath) {
      this.iconUrl = iconUrl;
      this.iconPath = iconPath;
   }
}
