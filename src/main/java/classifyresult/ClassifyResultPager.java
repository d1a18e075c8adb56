package classifyresult;

import app.wallet2.WalletApi;

import com.torrotra.prirobex.pages.classify.result.bean.ClassifyQueryResultResponse;
import com.velbeno.gifshow.retrofit.page.KwaiRetrofitPageList;

import game.GameInfo;

import io.reactivex.Observable;

import request.RequestTransformer;
import schedulers.AppSchedulers;

/**
 * Pages through the games of one category tag, numbered from 1. A new tag takes effect with the
 * next refresh.
 */
public final class ClassifyResultPager extends KwaiRetrofitPageList<ClassifyQueryResultResponse, GameInfo> {

    public String tagId;
    public int pageIndex = 1;

    public ClassifyResultPager(String tagId) {
        this.tagId = tagId;
    }

    @Override
    public Observable<ClassifyQueryResultResponse> createRequest() {
        // The current page is sent and then advanced; the work runs on io, results on main.
        return RequestTransformer.transform(WalletApi.service.queryClassifyResult(tagId, pageIndex++))
                .subscribeOn(AppSchedulers.io)
                .observeOn(AppSchedulers.main);
    }

    /**
     * Starts again from page 1 of the current tag.
     */
    @Override
    public void refresh() {
        pageIndex = 1;
        refreshing = true;
        load();
    }
}
