package bridge;

import android.content.Context;

import app.intercept.CheckInterceptor;

/**
 * A place in the web container's tree that bridge calls come from; each node may carry a checker,
 * and a call must pass the checkers of its node and of every node above it.
 */
public interface BridgeCallNode {

    /** This node's checker, null when it has none. */
    CheckInterceptor getCheckInterceptor();

    /** The node above this one, null at the top. */
    BridgeCallNode getParent();

    /** The context bridge functions of this node run in; null when the node has none. */
    default Context getContext() {
        return null;
    }

    /** The url of the page the call comes from; null when the node has no page. */
    default String getUrl() {
        return null;
    }
}
