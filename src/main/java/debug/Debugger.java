package debug;

import android.util.Log;

import java.util.ArrayDeque;

/**
 * A module's debug log (the web container's is "Yoda"): lines are kept, the newest 200, until
 * flush writes them to logcat under the module's name.
 */
public class Debugger {
    private static final int MAX_LINES = 200;

    private final String mName;
    private final int mPriority;
    private final ArrayDeque<String> mLines = new ArrayDeque<>();

    public Debugger(String name, int priority) {
        mName = name;
        mPriority = priority;
    }

    public void info(String tag, String msg) {
        add(tag + ": " + msg);
    }

    public void log(String tag, String msg, Throwable th) {
        add(tag + ": " + msg + (th != null ? "\n" + Log.getStackTraceString(th) : ""));
    }

    /** Writes the kept lines to logcat and forgets them. */
    public void flush() {
        synchronized (mLines) {
            while (!mLines.isEmpty()) {
                Log.println(mPriority, mName, mLines.pollFirst());
            }
        }
    }

    private void add(String line) {
        synchronized (mLines) {
            if (mLines.size() == MAX_LINES) {
                mLines.pollFirst();
            }
            mLines.addLast(line);
        }
    }

    /** Makes a module's debugger. */
    public static class Factory {
        public Debugger create(String name, int priority) {
            return new Debugger(name, priority);
        }
    }
}
