/*
 * Shared runnable that calls report() on LogManagerHolder's global log manager when run.
 */
package channel;

import com.velbeno.gifshow.log.LogManagerHolder;

public final class LogReportTask implements Runnable {
    public static final LogReportTask INSTANCE = new LogReportTask();

    @Override
    public final void run() {
        LogManagerHolder.logManager.report();
    }
}
