package app.toast;

import android.os.Handler;
import android.os.Message;

import com.kwai.library.widget.popup.toast.ToastQueue;

import trace.BufferedMmapTracer;

public final class ToastMessageHandler implements Handler.Callback {
    public final int kind;
    public final Object target;

    public ToastMessageHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        // Kind 0 handles queue timeouts; every other kind forwards messages to the tracer.
        switch (this.kind) {
            case 0:
                ToastQueue queue = (ToastQueue) this.target;
                if (msg.what != 0) {
                    return false;
                }
                ToastQueue.QueueEntry entry = (ToastQueue.QueueEntry) msg.obj;
                synchronized (queue.lock) {
                    // A timeout for an entry that is no longer current or pending is ignored. It
                    // takes the same lock that ToastAttachListener uses.
                    if (queue.current == entry || queue.pending == entry) {
                        queue.dismissEntry(entry);
                    }
                }
                return true;
            default:
                // Forward a copy of the message to the tracer's own handler.
                Handler handler = ((BufferedMmapTracer) this.target).handler;
                if (handler != null) {
                    // The Looper recycles the original after this returns, so a copy is sent; with
                    // no tracer handler the message is dropped.
                    handler.sendMessage(Message.obtain(msg));
                }
                return true;
        }
    }
}
