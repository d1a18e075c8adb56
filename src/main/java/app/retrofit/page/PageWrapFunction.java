/*
 * Wraps each page emitted by a request in a RetrofitPageList.Result flagged as not from cache, for
 * the map step in loadNext.
 */
package app.retrofit.page;

import io.reactivex.Scheduler;
import io.reactivex.functions.Function;

public final class PageWrapFunction implements Function {

    public static final PageWrapFunction INSTANCE = new PageWrapFunction();

    @Override
    public final Object apply(Object obj) {
        Scheduler scheduler = RetrofitPageList.SCHEDULER;
        return new RetrofitPageList.Result(obj, false);
    }
}
