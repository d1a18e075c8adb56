/*
 * Declares callbacks for a bridge call's lifecycle, each given the request context: the start and
 * end of the call, of the lookup step and of the invoke step.
 */
package com.kwai.bridge.profiler;

import app.bridge3.BridgeRequestContext;

public interface ProfilerListener {

    void onBridgeStart(BridgeRequestContext hostInfo);

    void onBridgeFindStart(BridgeRequestContext hostInfo);

    void onBridgeFindEnd(BridgeRequestContext hostInfo);

    void onBridgeInvokeStart(BridgeRequestContext hostInfo);

    void onBridgeInvokeEnd(BridgeRequestContext hostInfo);

    void onBridgeEnd(BridgeRequestContext hostInfo);

}
