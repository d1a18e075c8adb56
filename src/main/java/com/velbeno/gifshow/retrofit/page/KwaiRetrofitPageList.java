package com.velbeno.gifshow.retrofit.page;

import app.retrofit.page.RetrofitPageList;

import io.reactivex.Observable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import page.PageCallback;
import page.PageList;

import pagelist.PageListener;

/**
 * A page list whose pages come from one backend request each: createRequest names the next
 * page's request, load asks for it, refresh starts again from the first page. A list screen binds
 * its PageCallback, which hears each load as the list's listeners do.
 */
public abstract class KwaiRetrofitPageList<PAGE, MODEL> extends RetrofitPageList<PAGE, MODEL>
        implements PageList<PAGE, MODEL> {

    private final Map<PageCallback, PageListener> mBound = new ConcurrentHashMap<>();

    public abstract Observable<PAGE> createRequest();

    @Override
    public Observable<PAGE> requestPage() {
        return createRequest();
    }

    public void load() {
        loadNext();
    }

    @Override
    public void loadMore() {
        load();
    }

    @Override
    public void refresh() {
        refreshing = true;
        load();
    }

    @Override
    public void bind(PageCallback callback) {
        PageListener listener = new PageListener() {
            @Override
            public void onLoadingChanged(boolean firstPage, boolean fromCache) {
                callback.onRefreshChanged(firstPage, fromCache);
            }

            @Override
            public void onPageLoaded(boolean firstPage, boolean fromCache) {
                callback.onDataLoaded(firstPage, fromCache);
            }

            @Override
            public void onLoadError(boolean firstPage, Throwable error) {
                callback.onLoadError(firstPage, error);
            }
        };
        if (mBound.putIfAbsent(callback, listener) == null) {
            addListener(listener);
        }
    }

    @Override
    public void unbind(PageCallback callback) {
        PageListener listener = mBound.remove(callback);
        if (listener != null) {
            removeListener(listener);
        }
    }
}
