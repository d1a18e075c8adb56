/*
 * A HandlerThread that starts itself on demand and hands out one lazily built Handler bound to its
 * looper.
 */
package app.fps;

import android.os.Handler;
import android.os.HandlerThread;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public class MonitorThread extends HandlerThread {
    public volatile boolean started;
    public final kotlin.Lazy handler$delegate;

    /**
     * Thread.start may run only once, so this flag, checked under the lock, keeps a second call
     * from throwing IllegalThreadStateException.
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
        final class HandlerProvider extends Lambda<Handler> implements Function0<Handler> {
            @Override // Function0
            public final Handler invoke() {
                // Starting first matters, because getLooper waits for the looper only on a live
                // thread and returns null otherwise.
                MonitorThread.this.ensureStarted();
                return new Handler(MonitorThread.this.getLooper());
            }

            public HandlerProvider() {
                super(0);
            }
        }
        this.handler$delegate = kotlin.LazyKt.lazy(new HandlerProvider());
    }
}
