package com.velbeno.gifshow.model.response;

import java.io.Serializable;

public class PhotoFavouriteResponse implements Serializable {
   /**
    * Null until a "data" member is read, so callers must check it.
    */
   @ed.c_2("data")
   public PhotoFavouriteData data;
}
