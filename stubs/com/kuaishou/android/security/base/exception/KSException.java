// Stand-in for the security SDK's (KSecurity, native, not served) error type.
package com.kuaishou.android.security.base.exception;

/**
 * A failure of the security SDK, with the SDK's error code.
 */
public class KSException extends Exception {

    private final int mErrorCode;

    public KSException(String message, int errorCode) {
        super(message);
        mErrorCode = errorCode;
    }

    public int getErrorCode() {
        return mErrorCode;
    }
}
