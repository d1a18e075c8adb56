package f;

import com.kwai.library.widget.popup.toast.KSToast;
import com.kwai.library.widget.popup.toast.ToastQueue;

/**
 * Kind 3 queues a toast: a new toast becomes current and shows when nothing shows, else it takes
 * the one pending place and the current toast is dismissed so that it follows; a toast already
 * current or pending only takes the new duration.
 */
public final class PreConnectDomInfo implements Runnable {
    public final Object mTarget;
    public final int mKind;

    public PreConnectDomInfo(Object target, int kind) {
        mTarget = target;
        mKind = kind;
    }

    @Override
    public void run() {
        KSToast toast = (KSToast) mTarget;
        ToastQueue queue = ToastQueue.instance;
        int duration = toast.builder.duration;
        synchronized (queue.lock) {
            if (queue.isCurrent(toast.callback)) {
                queue.current.duration = duration;
                queue.handler.removeCallbacksAndMessages(queue.current);
                queue.scheduleDismiss(queue.current);
                return;
            }
            if (queue.isPending(toast.callback)) {
                queue.pending.duration = duration;
            } else {
                queue.pending = new ToastQueue.QueueEntry(duration, toast.callback);
            }
            if (queue.current != null && queue.dismissEntry(queue.current)) {
                return;
            }
            queue.current = null;
            queue.showNext();
        }
    }
}
