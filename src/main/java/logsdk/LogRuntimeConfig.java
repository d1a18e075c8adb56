package logsdk;

import java.util.List;

import heartbeat.HeartBeatDegradeConfig;

/**
 * Runtime switches of the log SDK, read anew on each call (com.velbeno.gifshow.init.log.HeartBeatConfig).
 */
public interface LogRuntimeConfig {
    boolean isClientLogEnabled();

    /** The window, in seconds, before midnight in which a heart beat counts as across-day. */
    long getHeartBeatDelay();

    /** Whether clicks build a user route trace for the url packages. */
    boolean isRouteTraceEnabled();

    boolean isDisabledForTest();

    boolean isMockPbPackageException();

    boolean isFirstReportHeartBeatEnabled();

    boolean isTestMode();

    HeartBeatDegradeConfig getHeartBeatDegradeConfig();

    boolean isMockPbIdAddException();

    boolean isMockPbIdReadException();

    List<String> getWhiteList();

    boolean isSkipEncryption();

    float getPbOptAnalyticsRatio();

    float getInnerExceptionReportRatio();

    boolean isTestGroup();

    int getBatchLimit();

    List<String> getExtraTags();
}
