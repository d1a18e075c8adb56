package com.kwai.bridge.profiler;

import hostinfo.RequestHostInfo;

/**
 * Callbacks marking the phases of one bridge call; each receives the host info of the request
 * being traced.
 */
public interface ProfilerListener {

    void onBridgeStart(RequestHostInfo hostInfo);

    void onBridgeFindStart(RequestHostInfo hostInfo);

    void onBridgeFindEnd(RequestHostInfo hostInfo);

    void onBridgeInvokeStart(RequestHostInfo hostInfo);

    void onBridgeInvokeEnd(RequestHostInfo hostInfo);

    void onBridgeEnd(RequestHostInfo hostInfo);

}
