/*
 * Serializable wrapper for a favourite response that holds the nested PhotoFavouriteData under the
 * JSON key "data".
 */
package com.velbeno.gifshow.model.response;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PhotoFavouriteResponse implements Serializable {
   @SerializedName("data")
   public PhotoFavouriteData data;
}
