package app.evvetra;

/**
 * One bridge call as the session logger sees it: what was called and when each stage ran.
 */
public final class BridgeCallback {
    public String namespace;
    public String api;
    public String params;
    public String bridgeType;
    public Boolean needCallback;
    public String taskIdentifier;
    public Long receiveTime;
    public Long handleTime;
    public Long handleEndTime;
    public Long callbackTime;
    public Long callbackEndTime;
}
