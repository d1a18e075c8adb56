package app.maintenance;

/**
 * What happened while this process stayed in safe mode, reported once when safe mode ends.
 * Times are wall-clock milliseconds; a time not above 0 was never recorded.
 */
public final class ExitStats {
    public static final String EVENT_KEY = "safe_mode_exit_stats";

    public static class Holder {
        public static final ExitStats INSTANCE = new ExitStats();
    }

    /** Set when the process really entered safe mode. */
    public boolean enabled;
    public boolean reported;
    public long startTime;
    public long endTime;
    public long uploadTime;
    public long uploadFileTime;
    public int userRequestExitCount;
    public int packageInstallCount;
    public boolean allIgnoredExit;
    public int preLaunchExitCount;
    public int foregroundAbnormalExitCount;
    public int maxCount;
    public boolean stageEnteredSafeMode;
    public boolean stageCleanConfigStart;
    public boolean stageCleanConfigEnded;
    public boolean stageExceptionEventUploadStart;
    public boolean stageExceptionEventUploaded;
    public boolean stageUploadFileStarted;
    public boolean stageUploadFileEnded;
    public boolean stageSafeModeTimeout;
    public boolean stageUploadEventCountdown;
    public boolean stageCleanCountdown;
    public boolean stageFileCountdown;
    public StringBuilder responseException = new StringBuilder();
}
