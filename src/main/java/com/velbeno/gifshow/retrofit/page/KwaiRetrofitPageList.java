package com.velbeno.gifshow.retrofit.page;

import app.retrofit.page.RetrofitPageList;

import io.reactivex.Observable;

/**
 * A page list whose pages come from one backend request each: createRequest names the next
 * page's request, load asks for it, refresh starts again from the first page.
 */
public abstract class KwaiRetrofitPageList<PAGE, MODEL> extends RetrofitPageList<PAGE, MODEL> {

    public abstract Observable<PAGE> createRequest();

    @Override
    public Observable<PAGE> requestPage() {
        return createRequest();
    }

    public void load() {
        loadNext();
    }

    public void refresh() {
        refreshing = true;
        load();
    }
}
