/*
 * Header contract: reports a refresh state and receives drag offsets and phase transitions.
 */
package app.refresh.view;

public interface RefreshHeader {
    int getRefreshState();

    void onDragEnd();

    void onPullOffset(float dragOffset, float totalDragOffset);

    void pullToRefresh();

    void refreshComplete();

    void releaseToRefresh();

    void reset();
}
