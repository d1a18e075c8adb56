package bk;

import java.util.ArrayList;
import java.util.List;

/**
 * A page that popups are shown over; it knows whether it is visible and tells its listeners when
 * that changes.
 */
public abstract class PopupPage {
    public enum PageState {
        SHOWN,
        HIDDEN
    }

    public interface VisibilityListener {
        void onVisibilityChanged(boolean visible);
    }

    public final boolean activityPage;
    public boolean visible;
    public final List<VisibilityListener> mListeners = new ArrayList<>();

    public PopupPage(boolean activityPage) {
        this.activityPage = activityPage;
    }

    public void notifyVisibilityChanged(boolean visible) {
        for (VisibilityListener listener : new ArrayList<>(mListeners)) {
            listener.onVisibilityChanged(visible);
        }
    }

    public abstract void onRelease();

    public abstract void show();
}
