package app.queue;

import android.app.Activity;

import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.PopupInterface;

import java.util.List;

import popupmanager.BasePopupManager;

/**
 * The queue rule for popups that are no bubbles (dialogs, sheets): NOT_AGAINST shows at once,
 * SAME_TYPE waits while a popup of its type shows in the activity, ALL_TYPE waits while any
 * popup shows. Waiting popups show in the order they came once nothing holds them back.
 */
public final class PopupQueue extends BasePopupManager<Object> {

    @Override
    public popupqueue.PopupQueue<Popup> createQueue() {
        return new popupqueue.PopupQueue<>();
    }

    @Override
    public int getDisplayMode(Popup popup, boolean force, boolean reserved) {
        if (force || !isBlocked(popup, queueOf(popup.builder.activity).toList())) {
            return 3;
        }
        return 2;
    }

    @Override
    public void dispatchBubbles(List list) {
        for (Object item : list) {
            Popup popup = (Popup) item;
            if (!popup.isShowing && !popup.isDismissing && !isBlocked(popup, list)) {
                popup.show();
            }
        }
    }

    @Override
    public int getPriority() {
        return 1000;
    }

    private static boolean isBlocked(Popup popup, List list) {
        PopupInterface.ConflictStrategy strategy = popup.builder.conflictStrategy;
        if (strategy == PopupInterface.ConflictStrategy.NOT_AGAINST) {
            return false;
        }
        for (Object item : list) {
            Popup other = (Popup) item;
            if (other == popup || !other.isShowing) {
                continue;
            }
            if (strategy == PopupInterface.ConflictStrategy.ALL_TYPE
                    || other.builder.popupType.equals(popup.builder.popupType)) {
                return true;
            }
        }
        return false;
    }
}
