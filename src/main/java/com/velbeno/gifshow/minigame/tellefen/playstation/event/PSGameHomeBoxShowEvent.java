/*
 * The public info field holds whatever the constructor receives, including null, and Gson writes
 * it as a nested object.
 */
package com.velbeno.gifshow.minigame.tellefen.playstation.event;

import com.velbeno.gifshow.minigame.tellefen.moreactivitys.data.TelleFenHomeBoxInfo;

import com.google.gson.annotations.SerializedName;

/**
 * Wraps a TelleFenHomeBoxInfo, serialized under the key info.
 */
public class PSGameHomeBoxShowEvent {
   @SerializedName("info")
   public TelleFenHomeBoxInfo info;

   public PSGameHomeBoxShowEvent(TelleFenHomeBoxInfo info) {
      this.info = info;
   }
}
