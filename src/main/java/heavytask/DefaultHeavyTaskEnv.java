package heavytask;

import app.bridge3.BridgeRequestContext;
import bridge.BridgeErrorListener;
import bridge.BridgeLogger;

/**
 * The bridge center's error listener: logs each failed call with its namespace and bridge.
 */
public class DefaultHeavyTaskEnv implements BridgeErrorListener {
    @Override
    public boolean onError(BridgeRequestContext ctx, int errorCode, Exception ex) {
        BridgeLogger.delegate.error(ctx.nameSpace + "." + ctx.bridge + " " + errorCode, "BridgeCenter", ex);
        return true;
    }
}
