/*
 * Carries one page of search keyword suggestions, filled by Gson from the list and page keys.
 */
package com.velbeno.gifshow.model.searchmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import app.response.PagedResult;

import app.search.model.SearchKeyword;

public class SearchKeywordResponse implements PagedResult<SearchKeyword>, Serializable {

    @SerializedName("list")
    public List<SearchKeyword> mKeywordLists;

    @SerializedName("page")
    public int page;

    @Override
    public List<SearchKeyword> getItems() {
        return mKeywordLists;
    }

    @Override
    public boolean hasMore() {
        return mKeywordLists != null && !mKeywordLists.isEmpty();
    }
}
