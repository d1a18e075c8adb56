/*
 * Pages through a remote list one request at a time, building each request from the subclass's
 * requestPage and collecting every page's items into the shared items list. loadNext starts a
 * request and keeps its subscription, whose success and error consumers receive this list.
 * onPageLoaded and onLoadError then clear the loading flags and notify listeners. The loading,
 * refreshing, hasMoreData and currentPage fields together decide whether a new request may start
 * and whether a result replaces or extends the items.
 */
package app.retrofit.page;

import com.velbeno.gifshow.retrofit.page.KwaiRetrofitPageList;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import app.response.PagedResult;

import consumers.PageErrorConsumer;
import consumers.PageSuccessConsumer;

import pagelist.BasePageList;
import pagelist.PageListener;

import schedulers.AppSchedulers;

import threads.ActivityStack;

public abstract class RetrofitPageList<PAGE, MODEL> extends BasePageList<PAGE, MODEL> {

    /**
     * Starts true so the first loadNext can run, and is then overwritten with each loaded page's
     * hasMore().
     */
    public boolean hasMoreData = true;

    public boolean loading;

    /**
     * While set, loadNext runs even when hasMoreData is false, and shouldReload reports a
     * first-page load. It is cleared when any request ends.
     */
    public boolean refreshing;

    /**
     * Stays null until a page with data arrives, which is what makes the first load count as a
     * reload.
     */
    public PAGE currentPage;

    public Observable<PAGE> pageObservable;

    public Disposable disposable;

    public static final Scheduler SCHEDULER = Schedulers.from(ActivityStack.createExecutor("retrofit-page-list"));

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final List<MODEL> getItems() {
        // Returns a copy so callers cannot change the backing list, and later loads do not change
        // a list that was already returned.
        ArrayList<MODEL> arrayList = new ArrayList<>(items.size());
        arrayList.addAll(items);
        return arrayList;
    }

    @Override
    public final boolean hasMore() {
        return hasMoreData;
    }

    @Override
    public final void loadNext() {
        // Example: if loading is true, or if hasMoreData and refreshing are both false, the call
        // does nothing.
        if (!this.loading && (this.hasMoreData || this.refreshing)) {
            this.loading = true;
            Disposable disposable = this.disposable;
            // Cancels any earlier subscription that is still live, so its result cannot arrive
            // after the new request has started.
            if (disposable != null && !disposable.isDisposed()) {
                this.disposable.dispose();
                this.disposable = null;
                this.loading = false;
            }
            this.loading = true;
            this.pageObservable = requestPage();
            // A null request is treated as the end of the data. The flags are reset and no
            // listener is told about it.
            if (pageObservable == null) {
                this.hasMoreData = false;
                this.loading = false;
                this.refreshing = false;
                return;
            }
            // Listeners hear about the load before subscribing, with firstPage taken from
            // shouldReload and fromCache always false.
            notifyLoadingChanged(shouldReload(), false);
            PageSuccessConsumer pageSuccessConsumer = new PageSuccessConsumer(this, 3);
            PageErrorConsumer pageErrorConsumer = new PageErrorConsumer(this, 1);
            // The disposable is kept so a later loadNext, or removeListener, can cancel this
            // request.
            this.disposable = pageObservable.map(PageWrapFunction.INSTANCE).subscribe(pageSuccessConsumer, pageErrorConsumer);
        }
    }

    public void onLoadError(Throwable th) {
        // Read before refreshing is cleared, so listeners learn whether the failed load was a
        // first page or refresh. Items and currentPage stay untouched.
        boolean shouldReload = shouldReload();
        this.loading = false;
        this.refreshing = false;
        this.pageObservable = null;
        for (PageListener pageListener : this.listenerHolder.listeners) {
            pageListener.onLoadError(shouldReload, th);
        }
    }

    @Override
    public final void removeListener(PageListener l) {
        this.listenerHolder.listeners.remove(l);
        // When the last listener leaves during a request, the subscription is disposed and loading
        // is cleared so a later loadNext can start.
        if (this.listenerHolder.listeners.isEmpty() && this.pageObservable != null && this.disposable != null) {
            this.pageObservable.unsubscribeOn(AppSchedulers.ioScheduler);
            this.disposable.dispose();
            this.loading = false;
        }
        this.listenerHolder.listeners.isEmpty();
    }

    @Override
    public final void addListener(PageListener l) {
        this.listenerHolder.listeners.add(l);
    }

    public abstract Observable<PAGE> requestPage();

    public final boolean shouldReload() {
        // Decides whether a result replaces the items (true) or is appended to them (false).
        return this.currentPage == null || this.refreshing;
    }

    public static class Result<PAGE> {

        public final PAGE data;
        public final boolean fromCache;

        public Result(PAGE pageVar, boolean z) {
            this.data = pageVar;
            this.fromCache = z;
        }
    }

    public void onPageLoaded(Result<PAGE> result) {
        // An empty cached result leaves the request running.
        boolean z = result.fromCache && result.data == null;
        // Captured before currentPage is set. Example: the first page sees currentPage null,
        // giving true, so items are cleared and then filled. The second page, with refreshing
        // false, gives false, so its items are appended.
        boolean shouldReload = shouldReload();
        if (result.data != null) {

            // PAGE must implement PagedResult, and the list must be a KwaiRetrofitPageList;
            // otherwise these casts throw ClassCastException.
            this.hasMoreData = ((PagedResult) result.data).hasMore();
            PAGE page = result.data;
            List<MODEL> list = this.items;
            KwaiRetrofitPageList self = (KwaiRetrofitPageList) this;
            PagedResult pagedResult = (PagedResult) page;
            if (self.shouldReload()) {
                new ArrayList(list);
                list.clear();
            }
            List<MODEL> newItems = pagedResult.getItems();
            // A page with a null item list appends nothing, but it still becomes currentPage and
            // listeners are still told.
            if (newItems != null) {
                list.addAll(newItems);
            }
            boolean fromCache = result.fromCache;

            this.currentPage = result.data;
            for (PageListener pageListener : this.listenerHolder.listeners) {
                pageListener.onPageLoaded(shouldReload, fromCache);
            }
        }
        // Example: a network result with null data has fromCache false, so the flags are cleared
        // even though no listener was notified.
        if (!z) {
            this.loading = false;
            this.refreshing = false;
            this.pageObservable = null;
        }
    }

    public void notifyLoadingChanged(boolean firstPage, boolean fromCache) {
        for (PageListener pageListener : this.listenerHolder.listeners) {
            pageListener.onLoadingChanged(firstPage, fromCache);
        }
    }
}
