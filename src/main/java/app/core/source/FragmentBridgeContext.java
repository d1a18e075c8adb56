package app.core.source;

import bridge.BridgeCallNode;

/**
 * Bridge call node that also exposes a result and a payload.
 */
public interface FragmentBridgeContext
        extends BridgeCallNode {

    app.result.ResultInfo getResult();

    Object getPayload();

    ng.ActivityHolder getActivityHolder();

}
