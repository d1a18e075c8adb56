/*
 * Two-argument callback taking an integer and a byte array. It posts a DownloadLogRunnable for the
 * bytes onto a shared log thread, creating and starting that thread on first use.
 */
package channel;

import android.os.Handler;

import com.velbeno.gifshow.init.tasks.DownloadManagerInitTask;
import logthread.LogHandlerThread;

public final class DownloadLogTask implements kotlin.jvm.functions.Function2 {
    public static final DownloadLogTask INSTANCE = new DownloadLogTask();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj).intValue();
        byte[] data = (byte[]) obj2;
        DownloadManagerInitTask task = DownloadManagerInitTask.INSTANCE;
        DownloadLogRunnable downloadLogRunnable = new DownloadLogRunnable(data);
        LogHandlerThread thread = LogHandlerThread.instance;
        Handler handler;
        // Lazily starts the shared log thread and its handler.
        synchronized (LogHandlerThread.class) {
            // Creation and handler assignment happen under the class lock, so concurrent first
            // calls start one thread. getLooper() blocks until that thread's looper exists.
            if (LogHandlerThread.instance == null) {
                LogHandlerThread.instance = new LogHandlerThread();
                LogHandlerThread.instance.start();
                LogHandlerThread.handler = new Handler(LogHandlerThread.instance.getLooper());
            }
            handler = LogHandlerThread.handler;
        }
        handler.post(downloadLogRunnable);
        return kotlin.Unit.INSTANCE;
    }
}
