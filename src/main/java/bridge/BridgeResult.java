package bridge;

import com.google.gson.annotations.SerializedName;

/**
 * A web function's answer to the page: the result code (1 is success) and, on failure, the
 * message, which older pages read as "msg".
 */
public class BridgeResult extends FunctionResult {
    public static final Companion Companion = new Companion();

    @SerializedName("msg")
    public String mMsg;

    /** Ready-made answers. */
    public static final class Companion {
        public BridgeResult success() {
            BridgeResult result = new BridgeResult();
            result.mResult = 1;
            return result;
        }
    }
}
