/*
 * Shared runnable that flushes LogManagerHolder's global log manager each time it runs.
 */
package channel;

import com.velbeno.gifshow.log.LogManagerHolder;

public final class LogFlushTask implements Runnable {
    public static final LogFlushTask INSTANCE = new LogFlushTask();

    @Override
    public final void run() {
        LogManagerHolder.logManager.flush();
    }
}
