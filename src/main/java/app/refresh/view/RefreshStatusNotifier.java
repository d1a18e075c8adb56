/*
 * Static entry points for pulling, refreshing, refresh-complete and reset events, each taking a
 * RefreshLayoutOversea status listener.
 */
package app.refresh.view;

import com.velbeno.widget.refresh.RefreshLayoutOversea;

// No-op callbacks for RefreshLayoutOversea.OnRefreshStatusListener.
public final class RefreshStatusNotifier {
    /**
     * No argument is read, so a null listener or any offset and ratio values are accepted without
     * error.
     */
    public static void notifyPulling(RefreshLayoutOversea.OnRefreshStatusListener listener, float offset, float pullRatio, boolean fromScroll) {
    }

    public static void notifyRefreshing(RefreshLayoutOversea.OnRefreshStatusListener listener) {
    }

    public static void notifyRefreshComplete(RefreshLayoutOversea.OnRefreshStatusListener listener) {
    }

    public static void notifyReset(RefreshLayoutOversea.OnRefreshStatusListener listener) {
    }
}
