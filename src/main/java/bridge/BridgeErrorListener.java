package bridge;

import app.bridge3.BridgeRequestContext;

/**
 * Hears the bridge calls that failed: no function, not allowed, a duplicate registration.
 */
public interface BridgeErrorListener {
    boolean onError(BridgeRequestContext ctx, int errorCode, Exception ex);
}
