/*
 * A single handler on the main looper, made at class load; work posted to it runs on the main
 * thread.
 */
package mainthread;

import android.os.Handler;
import android.os.Looper;

/**
 * The main thread's handler.
 */
public final class MainThread {
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private MainThread() {
    }
}
