/*
 * Handler callback whose behaviour is chosen by kind. For kind 0 the target is a ToastQueue, and
 * message 0 carries a queue entry whose time has run out. Other kinds and other message codes
 * return false, which leaves the message to the Handler's own handleMessage.
 */
package app.toast;

import android.os.Handler;
import android.os.Message;

import com.kwai.library.widget.popup.toast.ToastQueue;

public final class ToastMessageHandler implements Handler.Callback {
    public final int kind;
    public final Object target;

    public ToastMessageHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        // Kind 0 handles queue timeouts; the tracer's forwarding kind is lk.TraceCallback.
        switch (this.kind) {
            case 0:
                ToastQueue queue = (ToastQueue) this.target;
                // Codes other than 0 are not this queue's timeouts.
                if (msg.what != 0) {
                    return false;
                }
                ToastQueue.QueueEntry entry = (ToastQueue.QueueEntry) msg.obj;
                synchronized (queue.lock) {
                    // The entry is dismissed only if it is still current or pending. A late
                    // timeout for an entry that is already gone is ignored but still reported as
                    // handled.
                    if (queue.current == entry || queue.pending == entry) {
                        queue.dismissEntry(entry);
                    }
                }
                return true;
            default:
                // The tracer's kind is lk.TraceCallback now.
                return false;
        }
    }
}
