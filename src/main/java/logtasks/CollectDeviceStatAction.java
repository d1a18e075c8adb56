package logtasks;

import com.velbeno.gifshow.log.LogManagerHolder;

import reporting.ReportTask;

/**
 * Starts the device stat collection once launch is under way: the log manager's kind-4 job.
 */
public final class CollectDeviceStatAction {
    public static final Runnable INSTANCE = new ReportTask(LogManagerHolder.logManager, 4);

    private CollectDeviceStatAction() {
    }
}
