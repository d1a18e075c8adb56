/*
 * Model for the nested "data" object of PhotoFavouriteResponse, holding one boolean,
 * "first_favorite".
 */
package com.velbeno.gifshow.model.response;
import com.google.gson.annotations.SerializedName;

public class PhotoFavouriteData {
   @SerializedName("first_favorite")
   public boolean firstFavorite;
}
