package consumers;

import app.retrofit.page.RetrofitPageList;

import io.reactivex.functions.Consumer;

/**
 * Hands a failed page load to its page list.
 */
public final class PageErrorConsumer implements Consumer<Throwable> {
    private final RetrofitPageList<?, ?> mPageList;

    /** type is the shrinker's lambda number, not used. */
    public PageErrorConsumer(RetrofitPageList<?, ?> pageList, int type) {
        mPageList = pageList;
    }

    @Override
    public void accept(Throwable error) {
        mPageList.onLoadError(error);
    }
}
