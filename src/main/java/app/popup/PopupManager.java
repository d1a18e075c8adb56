/*
 * Each listener callback goes to exactly one of two queue managers, chosen by the popup's runtime
 * type, and returns that manager's answer unchanged. The only call that reaches both is the
 * activity destroy. The two managers are handed in by the caller, who may share them with other
 * code.
 */
package app.popup;

import android.app.Activity;

import com.kwai.library.widget.popup.bubble.Bubble;
import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.PopupInterface;

import app.bubble.BubbleQueueManager;
import app.queue.PopupQueue;
import popupmanager.BasePopupManager;

/**
 * The app's popup listener: bubbles go through the bubble queue, every other popup through the
 * popup queue; each decides whether its popup shows now, waits or is dropped.
 */
public final class PopupManager implements PopupInterface.PopupListener {
    public final PopupQueue popupQueue;
    public final BubbleQueueManager bubbleQueueManager;

    public PopupManager(PopupQueue popupQueue, BubbleQueueManager bubbleQueueManager) {
        this.popupQueue = popupQueue;
        this.bubbleQueueManager = bubbleQueueManager;
    }

    /**
     * The choice is by runtime type, so any Bubble subclass also goes to bubbleQueueManager; a
     * null popup is not a Bubble and goes to popupQueue.
     */
    private BasePopupManager<?> managerOf(Popup popup) {
        return popup instanceof Bubble ? bubbleQueueManager : popupQueue;
    }

    @Override
    public boolean tryShow(Activity activity, Popup popup) {
        return managerOf(popup).tryShow(activity, popup);
    }

    @Override
    public void onPopupShow(Activity activity, Popup popup) {
        managerOf(popup).onPopupShow(activity, popup);
    }

    @Override
    public void onPopupPending(Activity activity, Popup popup) {
        managerOf(popup).onPopupPending(activity, popup);
    }

    @Override
    public void onPopupDismiss(Activity activity, Popup popup) {
        managerOf(popup).onPopupDismiss(activity, popup);
    }

    @Override
    public void onPopupDiscard(Activity activity, Popup popup) {
        managerOf(popup).onPopupDiscard(activity, popup);
    }

    /**
     * Both managers are told, since either may hold popups of the destroyed activity and there is
     * no popup here to pick one by.
     */
    @Override
    public void onActivityDestroy(Activity activity) {
        popupQueue.onActivityDestroy(activity);
        bubbleQueueManager.onActivityDestroy(activity);
    }
}
