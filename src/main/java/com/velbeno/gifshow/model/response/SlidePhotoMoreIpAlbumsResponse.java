/*
 * Holds one Gson-parsed page of album entries and its single cursor, exposed through PagedResult
 * for a paging caller.
 */
package com.velbeno.gifshow.model.response;

import com.google.gson.annotations.SerializedName;
import app.response.PagedResult;
import com.velbeno.gifshow.model.PhotoAlbumInfo;

import java.io.Serializable;
import java.util.List;

public class SlidePhotoMoreIpAlbumsResponse implements Serializable, PagedResult<PhotoAlbumInfo> {
    @SerializedName("albums")
    public List<PhotoAlbumInfo> mAlbumInfos;
    @SerializedName("pcursor")
    public String mCursor;

    @Override // app.response.PagedResult
    public List<PhotoAlbumInfo> getItems() {
        // If the JSON has no "albums" key, Gson leaves this field null and it is returned as is.
        return this.mAlbumInfos;
    }

    @Override // app.response.PagedResult
    public boolean hasMore() {
        // Only one cursor exists here, so whether more pages exist rests solely on b_2.hasMore for
        // it.
        return androidx.navigation.fragment.b_2.hasMore(this.mCursor);
    }
}
