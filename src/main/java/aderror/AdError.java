/*
 * Pairs a numeric failure code with a text message. The five shared constants cover fixed failures
 * with codes 40001 to 40005, and the public constructor allows any other code.
 */
package aderror;

/**
 * An ad load or show failure: a code and a message.
 */
public class AdError {
    public static final AdError NO_FILL = new AdError(40001, "no fill");
    public static final AdError BID_FLOOR_ERROR = new AdError(40002, "bid floor error");
    public static final AdError REQUEST_TIMES_ERROR = new AdError(40003, "request times error");
    public static final AdError FEATURE_INIT_ERROR = new AdError(40004, "feature init error");
    public static final AdError FEATURE_DISABLE = new AdError(40005, "feature disable");

    /**
     * Both fields are final, so callers cannot change the shared constants they receive.
     */
    private final int mCode;
    private final String mMsg;

    public AdError(int code, String msg) {
        mCode = code;
        mMsg = msg;
    }

    public int getCode() {
        return mCode;
    }

    public String getMsg() {
        return mMsg;
    }
}
