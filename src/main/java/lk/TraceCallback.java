package lk;

import android.os.Handler;
import android.os.Message;

import trace.BufferedMmapTracer;

/**
 * Callback of a tracer's main-thread opt thread: forwards each message to the tracer's own
 * handler. The shrinker had merged it into app.toast.ToastMessageHandler (its kinds other than 0).
 */
public final class TraceCallback implements Handler.Callback {
    public final Object target;
    public final int kind;

    public TraceCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final boolean handleMessage(Message msg) {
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
