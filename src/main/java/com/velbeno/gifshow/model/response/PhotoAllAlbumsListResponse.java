/*
 * Holds one page of photo albums that Gson fills from the "albums" and "pcursor" JSON keys, and
 * serves it to paging code through PagedResult.
 */
package com.velbeno.gifshow.model.response;
import com.google.gson.annotations.SerializedName;

import com.velbeno.gifshow.model.PhotoAlbumInfo;

import java.io.Serializable;
import java.util.List;

import app.response.PagedResult;

public class PhotoAllAlbumsListResponse implements Serializable, PagedResult<PhotoAlbumInfo> {
   @SerializedName("albums")
   public List<PhotoAlbumInfo> mAlbumInfos;
   /**
    * The server's paging cursor; hasMore hands it to b_2.hasMore.
    */
   @SerializedName("pcursor")
   public String mCursor;

   @Override
   public List<PhotoAlbumInfo> getItems() {
      // Returns the list as stored, which is null when the JSON had no "albums" key.
      return this.mAlbumInfos;
   }

   @Override
   public boolean hasMore() {
      return androidx.navigation.fragment.b_2.hasMore(this.mCursor);
   }
}
