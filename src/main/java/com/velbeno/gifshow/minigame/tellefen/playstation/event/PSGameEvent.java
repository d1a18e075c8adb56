/*
 * Maps a JSON message with an event name and a params map of loosely typed values. There is no
 * constructor or setter, so both fields stay null unless Gson fills them.
 */
package com.velbeno.gifshow.minigame.tellefen.playstation.event;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class PSGameEvent {
   @SerializedName("event")
   private String event;
   @SerializedName("params")
   private HashMap<String, Object> params;

   public String getEvent() {
      return this.event;
   }

   public HashMap<String, Object> getParams() {
      return this.params;
   }
}
