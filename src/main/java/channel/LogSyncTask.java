/*
 * Shared runnable that calls report() on LogManagerHolder's log manager, the same call
 * LogReportTask makes.
 */
package channel;

import com.velbeno.gifshow.log.LogManagerHolder;

public final class LogSyncTask implements Runnable {
    public static final LogSyncTask INSTANCE = new LogSyncTask();

    @Override
    public final void run() {
        LogManagerHolder.logManager.report();
    }
}
