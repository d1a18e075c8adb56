/*
 * Callbacks that a refresh header implements to follow pull distance, progress and status.
 */
package refresh.widget;

public interface RefreshHandler {
    void setOffset(float distance, float progress);

    void onRefreshStart();

    int getStatus();

    void pullToRefresh();

    void refreshComplete();

    void releaseToRefresh();

    void reset();
}
