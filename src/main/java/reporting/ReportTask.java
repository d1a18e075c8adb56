package reporting;

import com.velbeno.gifshow.log.LogManager2;

/**
 * A runnable the shrinker shared between several log manager jobs; kind selects the job. Kind 4
 * starts the device stat collection (LogManager2.startNewSession), which KwaiActivityContext posts
 * after the first activity when the delayed device-state collection of LoggingInitTask is off.
 */
public final class ReportTask implements Runnable {
    public final LogManager2 logManager;
    public final int kind;

    public ReportTask(LogManager2 logManager, int kind) {
        this.logManager = logManager;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4:
                logManager.startNewSession();
                return;
            default:
                throw new IllegalArgumentException("unknown kind " + kind);
        }
    }
}
