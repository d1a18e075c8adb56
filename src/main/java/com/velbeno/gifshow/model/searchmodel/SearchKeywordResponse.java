package com.velbeno.gifshow.model.searchmodel;

import annotation.c_2;

import java.io.Serializable;
import java.util.List;

import app.response.PagedResult;

import com.velbeno.gifshow.model.searchmodel.SearchKeyword;

/**
 * One page of keyword results; page is copied from the "page" key.
 */
public class SearchKeywordResponse implements PagedResult<SearchKeyword>, Serializable {

    @c_2("list")
    public List<SearchKeyword> mKeywordLists;

    @c_2("page")
    public int page;

    @Override
    public List<SearchKeyword> getItems() {
        // Returns the parsed list itself, not a copy; it is null when no "list" key was read.
        return mKeywordLists;
    }

    @Override
    public boolean hasMore() {
        return true;
    }
}
