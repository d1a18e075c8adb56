package consumers;

import app.retrofit.page.RetrofitPageList;

import io.reactivex.functions.Consumer;

/**
 * Hands a loaded page (a RetrofitPageList.Result) to its page list.
 */
public final class PageSuccessConsumer implements Consumer<Object> {
    private final RetrofitPageList<?, ?> mPageList;

    /** type is the shrinker's lambda number, not used. */
    public PageSuccessConsumer(RetrofitPageList<?, ?> pageList, int type) {
        mPageList = pageList;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void accept(Object result) {
        ((RetrofitPageList) mPageList).onPageLoaded((RetrofitPageList.Result) result);
    }
}
