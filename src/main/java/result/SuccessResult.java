package result;

import bridge.BridgeResult;

/**
 * A verification bridge's success answer to the page: {"result":1}.
 */
public class SuccessResult extends BridgeResult {
    public SuccessResult() {
        mResult = 1;
    }
}
