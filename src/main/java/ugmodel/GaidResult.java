package ugmodel;

import bridge.BridgeResult;

/**
 * The answer to the page's getGaid call: the device's advertising id.
 */
public class GaidResult extends BridgeResult {
    public String gaid;
}
