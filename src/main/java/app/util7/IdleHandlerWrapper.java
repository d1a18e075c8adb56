package app.util7;

import android.os.Looper;
import android.os.MessageQueue;

/**
 * An idle controller that registers/unregisters itself with the current
 * thread's message queue and delegates idle callbacks to a wrapped handler.
 */
public final class IdleHandlerWrapper extends IdleController {

    public final MessageQueue.IdleHandler idleHandler;

    @Override
    public void register() {
        Looper.myQueue().addIdleHandler(this);
    }

    @Override
    public void unregister() {
        Looper.myQueue().removeIdleHandler(this);
    }

    @Override
    public boolean queueIdle() {
        return idleHandler.queueIdle();
    }

    public IdleHandlerWrapper(MessageQueue.IdleHandler idleHandler) {
        super(0);
        this.idleHandler = idleHandler;
    }

}
