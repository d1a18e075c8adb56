/*
 * Carries one page of banners read from the ads key and exposes it as a PagedResult that never
 * reports more pages.
 */
package com.velbeno.gifshow.model.response;

import com.velbeno.gifshow.model.Banner;

import com.google.gson.annotations.SerializedName;

import app.response.PagedResult;

import java.io.Serializable;
import java.util.List;

public class BannersResponse implements PagedResult<Banner>, Serializable {
    private static final long serialVersionUID = -775399841534155980L;
    @SerializedName("ads")
    public List<Banner> mBanners;

    @Override
    public List<Banner> getItems() {
        // Returns the field itself, which stays null when ads was absent from the JSON.
        return this.mBanners;
    }

    @Override
    public boolean hasMore() {
        return false;
    }
}
