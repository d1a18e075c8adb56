package app.dynamite.loader;

import android.os.Process;

public final class DynamiteKeepAliveThread extends Thread {
    public DynamiteKeepAliveThread(ThreadGroup threadGroup) {
        // The name "GmsDynamite" is what createLoaderThread searches for to reuse this thread.
        super(threadGroup, "GmsDynamite");
    }

    @Override
    public final void run() {
        // Sets the lowest priority, since the thread only idles.
        Process.setThreadPriority(Process.THREAD_PRIORITY_LOWEST);
        // Parks the thread until it is interrupted.
        synchronized (this) {
            try {
                while (true) {
                    // Loops so that spurious wakeups don't end the thread; only an interrupt does.
                    wait();
                }
            } catch (InterruptedException ignored) {
            }
        }
    }
}
