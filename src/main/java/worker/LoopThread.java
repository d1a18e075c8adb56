package worker;

import android.os.SystemClock;

/**
 * A daemon thread that calls onLoopStart once, then onLoop every getIntervalMillis while
 * isEnabled, until it is interrupted.
 */
public abstract class LoopThread extends Thread {

    public LoopThread() {
        setDaemon(true);
    }

    public abstract boolean isEnabled();

    public abstract long getIntervalMillis();

    /** now is the elapsed-realtime clock; elapsedMillis the time since the previous loop. */
    public abstract void onLoop(long now, long elapsedMillis);

    public void onLoopStart() {
    }

    @Override
    public void run() {
        onLoopStart();
        long last = SystemClock.elapsedRealtime();
        while (!isInterrupted()) {
            try {
                Thread.sleep(getIntervalMillis());
            } catch (InterruptedException e) {
                return;
            }
            long now = SystemClock.elapsedRealtime();
            if (isEnabled()) {
                onLoop(now, now - last);
            }
            last = now;
        }
    }
}
