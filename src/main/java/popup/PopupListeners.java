package popup;

import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.PopupInterface;

/**
 * The default bodies of PopupInterface.OnVisibilityListener, for listeners that hand an event
 * on to them: each does nothing.
 */
public final class PopupListeners {
    private PopupListeners() {
    }

    public static void onShow(PopupInterface.OnVisibilityListener listener, Popup popup) {
    }

    public static void onPending(PopupInterface.OnVisibilityListener listener, Popup popup) {
    }

    public static void onDismissBeforeAnim(PopupInterface.OnVisibilityListener listener, Popup popup, int dismissType) {
    }

    public static void onDismiss(PopupInterface.OnVisibilityListener listener, Popup popup, int dismissType) {
    }

    public static void onDiscard(PopupInterface.OnVisibilityListener listener, Popup popup) {
    }
}
