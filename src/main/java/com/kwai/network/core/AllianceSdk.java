package com.kwai.network.core;

/**
 * The ad SDK's shared loggers: the common one for loads, players and tracking, the reward one
 * for reward ad pages and requests, the data monitor's for the rules its checks break.
 */
public final class AllianceSdk {
    public static final AllianceLogger logger = new CommonAdLogger();
    public static final AllianceLogger eventLogger = logger;
    public static final AllianceLogger eventReporter = new AllianceRewardLogger();
    public static final AllianceLogger reporter = eventReporter;
    public static final AllianceLogger requestLogger = eventReporter;
    public static final AllianceLogger dataMonitorLogger = new DataMonitorLogger();

    private AllianceSdk() {
    }
}
