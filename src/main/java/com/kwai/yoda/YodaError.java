package com.kwai.yoda;

/**
 * A failure of the web container (offline packages, downloads, patches), carrying the result type
 * that its reports name.
 */
public class YodaError extends Exception {
    private final String mResultType;

    public YodaError(String resultType, String message, Throwable cause) {
        super(message, cause);
        mResultType = resultType;
    }

    /** Kotlin's default-arguments form: mask bit 2 leaves out the message, bit 4 the cause. */
    public YodaError(String resultType, String message, Throwable cause, int mask, Object marker) {
        this(resultType, (mask & 2) != 0 ? null : message, (mask & 4) != 0 ? null : cause);
    }

    public String toResultType() {
        return mResultType;
    }
}
