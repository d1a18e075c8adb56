package mainthread;

import android.os.Handler;

import reflect.ReflectUtils;

/**
 * The process's main thread: the Handler ("mH") of the current ActivityThread, through which the
 * system's activity and service messages pass.
 */
public final class MainThreadHolder {

    private MainThreadHolder() {
    }

    public static Handler getHandler() {
        try {
            Object activityThread = ReflectUtils.invokeStatic("android.app.ActivityThread", "currentActivityThread");
            return (Handler) ReflectUtils.getFieldValue(activityThread, "mH");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
