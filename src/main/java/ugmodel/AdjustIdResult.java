package ugmodel;

import bridge.BridgeResult;

/**
 * The answer to the page's getAdjustId call: the attribution id.
 */
public class AdjustIdResult extends BridgeResult {
    public String adjustId;
}
