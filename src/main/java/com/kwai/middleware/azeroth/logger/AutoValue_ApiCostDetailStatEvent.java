/*
 * Stores one API call's cost measurements as final fields taken from the matching builder fields.
 * The nested Builder only holds values: ApiCostDetailStatEvent.builder() fills in the neutral
 * defaults for keep-alive, proxy, ratio and the four byte counters, and the constructor copies
 * every argument into the field of the same name.
 */
package com.kwai.middleware.azeroth.logger;

/**
 * The API cost event's values, as its builder filled them.
 */
public final class AutoValue_ApiCostDetailStatEvent extends ApiCostDetailStatEvent {

    /** The builder's values; a required one left null stops the event. */
    public static final class Builder extends ApiCostDetailStatEvent.Builder {
        /**
         * Each field starts as null. Of these, only keepAlive, proxyUsed, ratio, bytesToSend,
         * bytesSent, bytesToReceive and bytesReceived are given a value by
         * ApiCostDetailStatEvent.builder(): false, false, 1 and 0.
         */
        public String url;
        public String host;
        public Integer httpCode;
        public String errorDomain;
        public Integer errorCode;
        public Boolean keepAlive;
        /**
         * The start and cost fields come in pairs per phase (DNS, connect, request, response);
         * each is a boxed Long, so a phase that was not measured can stay null instead of 0.
         */
        public Long dnsStart;
        public Long dnsCost;
        public Long connectEstablishStart;
        public Long connectEstablishCost;
        public Long requestStart;
        public Long requestCost;
        public Long requestSize;
        public Long responseStart;
        public Long responseCost;
        public Long responseSize;
        public Long waitingResponseCost;
        public Long totalCost;
        public Boolean proxyUsed;
        /**
         * Defaults to 1 through ApiCostDetailStatEvent.builder().
         */
        public Float ratio;
        public String errorMessage;
        public String extraInfo;
        public Long bytesToSend;
        public Long bytesSent;
        public Long bytesToReceive;
        public Long bytesReceived;
        public Long taskStart;
        public String eventSource;
        public String sourceExtra;
        public Long apiRequestId;
        public String requestTag;
        public String customData;
    }

    public final String url;
    public final String host;
    public final Integer httpCode;
    public final String errorDomain;
    public final Integer errorCode;
    public final Boolean keepAlive;
    public final Long dnsStart;
    public final Long dnsCost;
    public final Long connectEstablishStart;
    public final Long connectEstablishCost;
    public final Long requestStart;
    public final Long requestCost;
    public final Long requestSize;
    public final Long responseStart;
    public final Long responseCost;
    public final Long responseSize;
    public final Long waitingResponseCost;
    public final Long totalCost;
    public final Boolean proxyUsed;
    public final Float ratio;
    public final String errorMessage;
    public final String extraInfo;
    public final Long bytesToSend;
    public final Long bytesSent;
    public final Long bytesToReceive;
    public final Long bytesReceived;
    public final Long taskStart;
    public final String eventSource;
    public final String sourceExtra;
    public final Long apiRequestId;
    public final String requestTag;
    public final String customData;
    /**
     * This is the only value without a field in Builder; it is passed to the constructor
     * separately.
     */
    public final CommonParams commonParams;

    /**
     * Arguments are matched by position, and many share the type Long or String. Swapping two of
     * them, for example dnsStart and dnsCost, still compiles but stores each value in the wrong
     * field. The constructor copies each value as given and does no checks.
     */
    public AutoValue_ApiCostDetailStatEvent(String url, String host, Integer httpCode, String errorDomain,
            Integer errorCode, Boolean keepAlive, Long dnsStart, Long dnsCost, Long connectEstablishStart,
            Long connectEstablishCost, Long requestStart, Long requestCost, Long requestSize, Long responseStart,
            Long responseCost, Long responseSize, Long waitingResponseCost, Long totalCost, Boolean proxyUsed,
            Float ratio, String errorMessage, String extraInfo, Long bytesToSend, Long bytesSent,
            Long bytesToReceive, Long bytesReceived, Long taskStart, String eventSource, String sourceExtra,
            Long apiRequestId, String requestTag, String customData, CommonParams commonParams) {
        this.url = url;
        this.host = host;
        this.httpCode = httpCode;
        this.errorDomain = errorDomain;
        this.errorCode = errorCode;
        this.keepAlive = keepAlive;
        this.dnsStart = dnsStart;
        this.dnsCost = dnsCost;
        this.connectEstablishStart = connectEstablishStart;
        this.connectEstablishCost = connectEstablishCost;
        this.requestStart = requestStart;
        this.requestCost = requestCost;
        this.requestSize = requestSize;
        this.responseStart = responseStart;
        this.responseCost = responseCost;
        this.responseSize = responseSize;
        this.waitingResponseCost = waitingResponseCost;
        this.totalCost = totalCost;
        this.proxyUsed = proxyUsed;
        this.ratio = ratio;
        this.errorMessage = errorMessage;
        this.extraInfo = extraInfo;
        this.bytesToSend = bytesToSend;
        this.bytesSent = bytesSent;
        this.bytesToReceive = bytesToReceive;
        this.bytesReceived = bytesReceived;
        this.taskStart = taskStart;
        this.eventSource = eventSource;
        this.sourceExtra = sourceExtra;
        this.apiRequestId = apiRequestId;
        this.requestTag = requestTag;
        this.customData = customData;
        this.commonParams = commonParams;
    }
}
