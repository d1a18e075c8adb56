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

    /** The view the fragment's page is shown in. */
    android.view.View getHostView();

}
