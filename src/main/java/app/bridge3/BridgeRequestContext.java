package app.bridge3;

import android.content.Context;

import bridge.BridgeCallNode;
import evvetra.EvveTraContext;

/**
 * One bridge call on its way through the bridge center: who called (the caller's node and the root
 * node above all callers), what (namespace, bridge, params, the page's callback id), how long
 * finding and invoking took, and the error it ended with, if any.
 */
public class BridgeRequestContext {
    public final BridgeCallNode bridgeContext;
    public final BridgeCallNode rootNode;
    public final String nameSpace;
    public final String bridge;
    public final String params;
    public final String callbackId;
    public long findBridgeCost;
    public long invokeBridgeCost;
    public FindFrom findFrom = FindFrom.REGISTERED;
    public Throwable error;

    public BridgeRequestContext(BridgeCallNode callerNode, BridgeCallNode rootNode, String nameSpace, String bridge,
            String params, String callbackId) {
        this.bridgeContext = callerNode;
        this.rootNode = rootNode;
        this.nameSpace = nameSpace;
        this.bridge = bridge;
        this.params = params;
        this.callbackId = callbackId;
    }

    public BridgeRequestContext(BridgeCallNode callerNode, BridgeCallNode rootNode, String nameSpace, String bridge,
            String params) {
        this(callerNode, rootNode, nameSpace, bridge, params, null);
    }

    /** The caller's node, else the root node. */
    public BridgeCallNode getCallerNode() {
        return bridgeContext != null ? bridgeContext : rootNode;
    }

    /** The context the calling node runs in, null when it has none. */
    public Context getContext() {
        BridgeCallNode node = getCallerNode();
        return node != null ? node.getContext() : null;
    }

    /** The biz of the first node up the caller's chain that names one, else the root node's. */
    public String getBizId() {
        for (BridgeCallNode node = getCallerNode(); node != null; node = node.getParent()) {
            if (node instanceof BaseBridgeContext) {
                return ((BaseBridgeContext) node).getBizId();
            }
        }
        return rootNode instanceof BaseBridgeContext ? ((BaseBridgeContext) rootNode).getBizId() : null;
    }

    /** The url of the page that called, when a web page did. */
    public String getPageSource() {
        return bridgeContext instanceof EvveTraContext ? ((EvveTraContext) bridgeContext).getUrl() : null;
    }

    /** Where the bridge function was found: among the registered ones, or built when first asked for. */
    public enum FindFrom {
        REGISTERED("registered"), LAZY("lazy");

        private final String mKey;

        FindFrom(String key) {
            mKey = key;
        }

        public String getKey() {
            return mKey;
        }
    }
}
