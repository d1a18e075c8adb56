package logthread;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * The shared thread that writes log lines handed over by the download engine; its first user
 * starts it and makes the handler, both kept here.
 */
public final class LogHandlerThread extends HandlerThread {
    public static LogHandlerThread instance;
    public static Handler handler;

    public LogHandlerThread() {
        super("LogHandlerThread");
    }
}
