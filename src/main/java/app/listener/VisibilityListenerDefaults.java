package app.listener;

import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.PopupInterface;

/**
 * The default bodies of a popup visibility listener's optional callbacks: nothing to do.
 */
public final class VisibilityListenerDefaults {
    private VisibilityListenerDefaults() {
    }

    public static void onDiscard(PopupInterface.OnVisibilityListener listener, Popup popup) {
    }

    public static void onDismissBeforeAnim(PopupInterface.OnVisibilityListener listener, Popup popup, int dismissType) {
    }

    public static void onPending(PopupInterface.OnVisibilityListener listener, Popup popup) {
    }
}
