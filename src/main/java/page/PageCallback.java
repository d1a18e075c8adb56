package page;

/**
 * Told by a page list how its loads go: a refresh starting, a page arriving, or a load failing.
 * first is true for the first page of a refresh.
 */
public interface PageCallback {
    void onRefreshChanged(boolean first, boolean empty);

    void onDataLoaded(boolean first, boolean empty);

    void onLoadError(boolean first, Throwable th);
}
