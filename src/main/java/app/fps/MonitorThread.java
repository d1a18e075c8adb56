package app.fps;

import android.os.Handler;
import android.os.HandlerThread;

import x90.a_2;
import y90.q_2;

public class MonitorThread extends HandlerThread {
    public volatile boolean started;
    public final l90.d handler$delegate;

    /**
     * Synchronized together with the volatile flag so that start() runs once, because starting a
     * HandlerThread twice throws.
     */
    public final synchronized void ensureStarted() {
        if (!this.started) {
            start();
            this.started = true;
        }
    }

    public MonitorThread(String name) {
        super(name);

        // Creates the handler on first use, starting the thread if it is not running yet.
        final class HandlerProvider extends q_2<Handler> implements a_2<Handler> {
            @Override // x90.a_2
            public final Handler invoke() {
                // getLooper returns null unless the thread has been started, so the thread is
                // started first.
                MonitorThread.this.ensureStarted();
                return new Handler(MonitorThread.this.getLooper());
            }

            public HandlerProvider() {
                super(0);
            }
        }
        this.handler$delegate = l90.e_2.b(new HandlerProvider());
    }
}
