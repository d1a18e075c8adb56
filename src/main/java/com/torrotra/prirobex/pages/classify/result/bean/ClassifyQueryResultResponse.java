/*
 * Holds one page of category results behind PagedResult. hasMore returns the hasNext flag, and
 * getItems returns the data list as stored, which is null when the response carried no readable
 * data.
 */
package com.torrotra.prirobex.pages.classify.result.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.response.PagedResult;

import game.GameInfo;

public final class ClassifyQueryResultResponse implements PagedResult<GameInfo> {
    @SerializedName("data")
    public List<GameInfo> data;
    @SerializedName("hasNext")
    public boolean hasNext;

    @Override // app.response.PagedResult
    public boolean hasMore() {
        return this.hasNext;
    }

    @Override // app.response.PagedResult
    public List<GameInfo> getItems() {
        return this.data;
    }
}
