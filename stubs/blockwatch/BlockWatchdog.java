// Stand-in for the maker's main-thread watchdog (blockwatch, not served here): tells its listener once when the main thread stays stuck past the timeout.
package blockwatch;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A daemon thread that posts a tick to the main thread and waits up to the timeout for it; a tick
 * still waiting then is a freeze, handed to the listener with the main thread's stack.
 */
public class BlockWatchdog extends Thread {

    /** Hears of a main thread frozen past the timeout. */
    public interface Listener {
        void onFreeze(long timeoutMs, StackTraceElement[] mainStack);
    }

    private final long mTimeoutMs;
    private final Listener mListener;

    public BlockWatchdog(long timeoutMs, Listener listener) {
        super("block-watchdog");
        mTimeoutMs = timeoutMs;
        mListener = listener;
        setDaemon(true);
    }

    @Override
    public void run() {
        Handler main = new Handler(Looper.getMainLooper());
        try {
            while (true) {
                AtomicBoolean ran = new AtomicBoolean();
                main.post(() -> ran.set(true));
                long deadline = now() + mTimeoutMs;
                while (!ran.get() && now() < deadline) {
                    Thread.sleep(Math.min(1000L, mTimeoutMs));
                }
                if (!ran.get()) {
                    mListener.onFreeze(mTimeoutMs, Looper.getMainLooper().getThread().getStackTrace());
                    return;
                }
                Thread.sleep(mTimeoutMs);
            }
        } catch (InterruptedException e) {
            // stopped
        }
    }

    /** Monotonic time in ms, taken from the JVM rather than the looper's clock. */
    private static long now() {
        return System.nanoTime() / 1_000_000L;
    }
}
