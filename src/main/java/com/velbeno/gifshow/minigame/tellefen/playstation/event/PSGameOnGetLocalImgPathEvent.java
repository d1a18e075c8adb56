/*
 * Passes id and path straight to the GetLocalImgPathParams constructor and adds no fields, giving
 * the same data a distinct type.
 */
package com.velbeno.gifshow.minigame.tellefen.playstation.event;

import com.velbeno.gifshow.minigame.tellefen.playstation.data.GetLocalImgPathParams;

public class PSGameOnGetLocalImgPathEvent extends GetLocalImgPathParams {
   public PSGameOnGetLocalImgPathEvent(String id, String path) {
      super(id, path);
   }
}
