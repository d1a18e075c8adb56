package com.velbeno.gifshow.model.response;

public class PhotoFavouriteData {
   /**
    * A primitive, so it is false, never null, until first_favorite is read.
    */
   @ed.c_2("first_favorite")
   public boolean firstFavorite;
}
