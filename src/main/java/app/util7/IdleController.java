package app.util7;

import android.os.MessageQueue;
import android.view.Choreographer;

/**
 * Runs an idle callback either from the message queue's idle time (type 0, register/unregister)
 * or from watching frames (type 1, scheduleFrames). start() begins and stop() ends either way.
 */
public abstract class IdleController implements MessageQueue.IdleHandler {
    public static final int TYPE_QUEUE_IDLE = 0;
    public static final int TYPE_FRAME_IDLE = 1;

    public final int type;

    public IdleController(int type) {
        this.type = type;
    }

    public void start() {
        if (type == TYPE_FRAME_IDLE) {
            scheduleFrames();
        } else {
            register();
        }
    }

    public void stop() {
        if (type == TYPE_FRAME_IDLE) {
            if (this instanceof Choreographer.FrameCallback) {
                Choreographer.getInstance().removeFrameCallback((Choreographer.FrameCallback) this);
            }
        } else {
            unregister();
        }
    }

    public void register() {
    }

    public void unregister() {
    }

    public void scheduleFrames() {
    }

    public void rescheduleFrames() {
    }
}
