/*
 * Response body of one My Games page, exposing the parsed game list and the server's hasNext flag
 * through PagedResult's getItems and hasMore.
 */
package com.torrotra.prirobex.pages.profile.mygames.bean;

import app.game.GameInfo;
import app.response.PagedResult;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class MyGamesResponse implements PagedResult<GameInfo> {
    @SerializedName("hasNext")
    public boolean hasNext;

    @SerializedName("data")
    public List<GameInfo> data;

    @Override
    public List<GameInfo> getItems() {
        return this.data;
    }

    @Override
    public boolean hasMore() {
        return this.hasNext;
    }
}
