/*
 * Holds one page of recommended live photos with its paging cursor and llsid. setItemsWithSource
 * stamps the request context onto each photo, and hasMore decides paging from the cursor.
 */
package com.velbeno.gifshow.model.response;

import android.net.Uri;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.model.QPhoto;
import com.velbeno.utility.TextUtils;

import java.io.Serializable;
import java.util.List;

public class LiveRecommendResponse implements CursorResponse<QPhoto>, Serializable {
  @SerializedName("pcursor")
  public String mCursor;

  @SerializedName("llsid")
  public long mLlsid;

  @SerializedName("feeds")
  public List<QPhoto> mPhotos;

  /** Handle QPhoto.getLiveInfo().* */
  public void setItemsWithSource(
      String liveSource,
      String liveRequestType,
      String operationSource,
      String operationId,
      Uri liveUri,
      String pageCursor,
      boolean pageRefresh) {
    // Requires mPhotos to be non-null. Source, page cursor, refresh flag and request type are
    // overwritten on every photo, while operation source, operation id and scheme change only when
    // a value is given, so earlier values survive otherwise.
    for (QPhoto photo : mPhotos) {
      photo.setLlsid(String.valueOf(mLlsid));
      photo.setListLoadSequenceID(mLlsid);
      photo.getLiveInfo().setLiveSource(liveSource);
      photo.getLiveInfo().setPageCursor(pageCursor);
      photo.getLiveInfo().setPageRefresh(pageRefresh);
      if (!TextUtils.isEmpty(operationSource)) {
        photo.getLiveInfo().setOperationSource(operationSource);
      }
      if (!TextUtils.isEmpty(operationId)) {
        photo.getLiveInfo().setOperationId(operationId);
      }
      if (liveUri != null) {
        photo.getLiveInfo().setLiveScheme(liveUri.toString());
      }
      photo.setListLoadSequenceID(getLlsid());
      photo.getLiveInfo().setLiveRequestType(liveRequestType);
    }
  }

  @Override
  public String getCursor() {
    return mCursor;
  }

  @Override
  public List<QPhoto> getItems() {
    return mPhotos;
  }

  public long getLlsid() {
    return mLlsid;
  }

  @Override
  public boolean hasMore() {
    // A null list gives false. Otherwise the cursor decides: "abc" gives true, while null, "" or
    // "no_more" give false.
    return mPhotos == null ? false : !TextUtils.isEmpty(mCursor) && !"no_more".equals(mCursor);
  }

  /**
   * Delegates to List.remove, which drops the first equal element; when the list is null this does
   * nothing.
   */
  public void remove(QPhoto photo) {
    if (mPhotos != null) {
      mPhotos.remove(photo);
    }
  }
}
