/*
 * Static hooks for pull progress and for refresh start, end and cancel. Each body is empty, so a
 * call has no effect, even with a null listener.
 */
package refresh.widget;

import com.kwai.library.widget.refresh.RefreshLayout;

public final class RefreshStatusDispatcher {
    public static void notifyPullProgress(
            RefreshLayout.OnRefreshStatusListener listener, float progress, float distance, boolean temp) {

    }

    public static void notifyRefreshStart(RefreshLayout.OnRefreshStatusListener listener) {

    }

    public static void notifyRefreshEnd(RefreshLayout.OnRefreshStatusListener listener) {

    }

    public static void notifyRefreshCancel(RefreshLayout.OnRefreshStatusListener listener) {

    }
}
