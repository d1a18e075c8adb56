/*
 * Paged loader for the My Games list: each request fetches the next page number from the wallet
 * service on the worker scheduler and delivers it on main, and refresh restarts at page 1.
 */
package com.torrotra.prirobex.pages.profile.mygames;

import app.wallet2.WalletApi;

import app.game.GameInfo;

import com.torrotra.prirobex.pages.profile.mygames.bean.MyGamesResponse;
import com.velbeno.gifshow.retrofit.page.KwaiRetrofitPageList;

import io.reactivex.Observable;

import request.RequestTransformer;
import schedulers.AppSchedulers;

public final class MyGamesPageList extends KwaiRetrofitPageList<MyGamesResponse, GameInfo> {

    public int pageIndex = 1;

    @Override
    public Observable<MyGamesResponse> createRequest() {
        WalletApi walletApi = WalletApi.instance;
        // Post-increment sends the current page and then advances it, so the first request asks
        // for page 1 and the next for page 2.
        Observable<MyGamesResponse> subscribeOn = RequestTransformer.transform(WalletApi.service.fetchMyGames(pageIndex++))
                .subscribeOn(AppSchedulers.worker);
        return subscribeOn.observeOn(AppSchedulers.main);
    }

    @Override
    public void refresh() {
        pageIndex = 1;
        refreshing = true;
        load();
    }
}
