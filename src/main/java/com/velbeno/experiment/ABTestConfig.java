package com.velbeno.experiment;

import com.dalrario.oversea.game.GameHostConfig;
import com.google.common.base.Supplier;

import clientinfo.ClientInfoProvider;

/**
 * How the A/B SDK is set up: the user, how often the config is requested, the host and path it is
 * requested from, and how the experiments' entrances are logged.
 */
public final class ABTestConfig {
    public final String userId;
    public final long requestIntervalMs;
    public final boolean multiProcessMode;
    public final Supplier<Boolean> debugModeSupplier;
    public final ClientInfoProvider clientInfo;
    /** Extra request parameters; none in this app. */
    public final Object extraParams;
    public final boolean needSwitchHost;
    public final GameHostConfig hostConfig;
    /** Makes the requests' parameter interceptor (the app's ABTestRequestFactory). */
    public final Object requestFactory;
    public final String requestConfigUrlPath;
    public final boolean enableEntranceLog;
    public final long entranceLogIntervalMs;
    public final boolean entranceLogUsingHighFrequency;
    /** The SDK's own logger; none in this app. */
    public final Object logger;

    public ABTestConfig(String userId, long requestIntervalMs, boolean multiProcessMode, Supplier<Boolean> debugModeSupplier,
            ClientInfoProvider clientInfo, Object extraParams, boolean needSwitchHost, GameHostConfig hostConfig,
            Object requestFactory, String requestConfigUrlPath, boolean enableEntranceLog,
            long entranceLogIntervalMs, boolean entranceLogUsingHighFrequency, Object logger) {
        this.userId = userId;
        this.requestIntervalMs = requestIntervalMs;
        this.multiProcessMode = multiProcessMode;
        this.debugModeSupplier = debugModeSupplier;
        this.clientInfo = clientInfo;
        this.extraParams = extraParams;
        this.needSwitchHost = needSwitchHost;
        this.hostConfig = hostConfig;
        this.requestFactory = requestFactory;
        this.requestConfigUrlPath = requestConfigUrlPath;
        this.enableEntranceLog = enableEntranceLog;
        this.entranceLogIntervalMs = entranceLogIntervalMs;
        this.entranceLogUsingHighFrequency = entranceLogUsingHighFrequency;
        this.logger = logger;
    }
}
