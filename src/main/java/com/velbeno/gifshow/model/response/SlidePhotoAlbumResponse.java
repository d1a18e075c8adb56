/*
 * Holds one Gson-parsed page of an album's photo feed, along with the album info, start index and
 * llsid. It exposes the photos through PagedResult so a paging caller can read the items and ask
 * whether more exist in either direction.
 */
package com.velbeno.gifshow.model.response;

import com.google.gson.annotations.SerializedName;
import app.response.PagedResult;
import com.velbeno.gifshow.model.PhotoAlbumInfo;
import com.velbeno.gifshow.model.QPhoto;

import java.io.Serializable;
import java.util.List;

public class SlidePhotoAlbumResponse implements Serializable, PagedResult<QPhoto> {
    public String mApiScene;
    @SerializedName("album")
    public PhotoAlbumInfo mSlideAlbumInfo;
    @SerializedName("feeds")
    public List<QPhoto> mQPhotos = null;
    @SerializedName("next_pcursor")
    public String mNextPcursor;
    @SerializedName("prev_pcursor")
    public String mPrevPcursor;
    @SerializedName("start")
    public int mStartIndex = 0;
    @SerializedName("llsid")
    public long mLlsid = 0;
    public boolean mIsOffline = false;

    @Override // app.response.PagedResult
    public List<QPhoto> getItems() {
        return this.mQPhotos;
    }

    @Override // app.response.PagedResult
    public boolean hasMore() {
        // This returns true if b_2.hasMore accepts either the forward or the backward cursor, so
        // paging continues while items may remain on either side of this page.
        return androidx.navigation.fragment.b_2.hasMore(this.mNextPcursor) || androidx.navigation.fragment.b_2.hasMore(this.mPrevPcursor);
    }
}
