package pendingwork;

import com.kuaishou.aegon.ClearCallbacks;
import com.velbeno.utility.Handlers;

import core.ActivityStack;

/**
 * Work a clean-up leaves for the main thread when it ends on another one: flush posts the closing
 * of every activity (followed by ClearCallbacks.onCleared) to the main thread. pendingCount is the
 * number of flushes posted and not yet run.
 */
public final class PendingWorkFlusher {
    public static volatile int pendingCount;

    private PendingWorkFlusher() {
    }

    public static synchronized void flush() {
        pendingCount++;
        Handlers.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (PendingWorkFlusher.class) {
                    pendingCount--;
                }
                ActivityStack.finishAll(ClearCallbacks.onCleared);
            }
        });
    }
}
