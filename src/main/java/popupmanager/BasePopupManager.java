package popupmanager;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.kwai.library.widget.popup.common.Popup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import popupqueue.PopupQueue;

/**
 * Keeps one queue of popups per activity and runs the popup manager's callbacks for one kind of
 * popup: a popup whose display mode is 3 shows at once, one with mode 2 waits in the queue until
 * dispatchBubbles shows it, one with mode 1 is dropped. The queue holds the showing popups too,
 * so dispatchBubbles sees the whole activity.
 */
public abstract class BasePopupManager<O> implements PopupStrategy {
    public final Map<Activity, PopupQueue> mQueues = new WeakHashMap<>();
    /**
     * Options by index, for builders that name their option by index.
     */
    public final List<O> mOptions = new ArrayList<>();
    private boolean mDispatching;

    public abstract PopupQueue createQueue();

    /**
     * Shows what may show now among the activity's popups (a copy of its queue).
     */
    public abstract void dispatchBubbles(List list);

    /**
     * Two popups with one key are the same request; a new pending one takes the old one's place.
     */
    public String getBubbleKey(Popup popup) {
        return String.valueOf(popup.builder);
    }

    public Object lookupOption(String key, int index) {
        return index >= 0 && index < mOptions.size() ? mOptions.get(index) : null;
    }

    public final PopupQueue queueOf(Activity activity) {
        PopupQueue queue = mQueues.get(activity);
        if (queue == null) {
            queue = createQueue();
            mQueues.put(activity, queue);
        }
        return queue;
    }

    /**
     * While dispatchBubbles runs, a waiting popup that it shows is let through.
     */
    public boolean tryShow(Activity activity, Popup popup) {
        int mode = getDisplayMode(popup, false, false);
        return mode == 3 || (mode == 2 && mDispatching);
    }

    public void onPopupShow(Activity activity, Popup popup) {
        queueOf(activity).add(popup);
    }

    public void onPopupPending(Activity activity, Popup popup) {
        if (getDisplayMode(popup, false, false) == 1) {
            popup.discard();
            return;
        }
        PopupQueue queue = queueOf(activity);
        String key = getBubbleKey(popup);
        for (Object item : queue.toList()) {
            Popup other = (Popup) item;
            if (other != popup && !other.isShowing && key.equals(getBubbleKey(other))) {
                queue.remove(other);
            }
        }
        queue.add(popup);
        // Posted, so the popup's own show() reports it pending before the queue may show it.
        new Handler(Looper.getMainLooper()).post(() -> dispatch(activity));
    }

    public void onPopupDismiss(Activity activity, Popup popup) {
        queueOf(activity).remove(popup);
        dispatch(activity);
    }

    public void onPopupDiscard(Activity activity, Popup popup) {
        queueOf(activity).remove(popup);
    }

    public void onActivityDestroy(Activity activity) {
        mQueues.remove(activity);
    }

    public final void dispatch(Activity activity) {
        if (mDispatching || activity.isFinishing()) {
            return;
        }
        mDispatching = true;
        try {
            dispatchBubbles(queueOf(activity).toList());
        } finally {
            mDispatching = false;
        }
    }
}
