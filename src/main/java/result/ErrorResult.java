package result;

import bridge.BridgeResult;

/**
 * A verification bridge's failure answer to the page: the code and why.
 */
public class ErrorResult extends BridgeResult {
    public ErrorResult(int code, String message) {
        mResult = code;
        mMessage = message;
        mMsg = message;
    }
}
