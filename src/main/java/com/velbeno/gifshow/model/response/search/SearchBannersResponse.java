/*
 * Holds the search banners parsed from the JSON key "banners" and returns them as a single page of
 * results, since hasMore always reports false.
 */
package com.velbeno.gifshow.model.response.search;

import java.io.Serializable;
import java.util.List;

import app.response.PagedResult;

import app.search.model.BannerInfo;

import com.google.gson.annotations.SerializedName;

public class SearchBannersResponse implements PagedResult<BannerInfo>, Serializable {

  @SerializedName("banners")
  public List<BannerInfo> mBannerLists;

  public int mPostion;

  @Override
  public List<BannerInfo> getItems() {
    return mBannerLists;
  }

  @Override
  public boolean hasMore() {
    return false;
  }
}
