/*
 * Runs one of two deferred jobs when call() is invoked, and kind chooses which. Kind 0 fetches
 * through a RemoteConfigFetcher; every other kind yields an empty page result.
 */
package app.remoteconfig;

import app.retrofit.page.RetrofitPageList;

import io.reactivex.Scheduler;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class DispatchCallable implements Callable {
    public final int kind;
    public final Object target;

    public DispatchCallable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object call() {
        // The target must match the kind: kind 0 needs a RemoteConfigFetcher and every other kind
        // a RetrofitPageList, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                return ((RemoteConfigFetcher) this.target).fetch();
            default:
                RetrofitPageList retrofitPageList = (RetrofitPageList) this.target;
                Scheduler scheduler = RetrofitPageList.SCHEDULER;
                Objects.requireNonNull(retrofitPageList);
                // Returns Result(null, true) without loading anything; the target only has to be
                // non-null.
                return new RetrofitPageList.Result<>(null, true);
        }
    }
}
