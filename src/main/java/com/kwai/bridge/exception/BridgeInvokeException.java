/*
 * Unchecked exception that carries a bridge error code, message and extra bundle alongside the
 * underlying cause.
 */
package com.kwai.bridge.exception;

import android.os.Bundle;

public final class BridgeInvokeException extends RuntimeException {

    private final int errorCode;
    private final String errorMessage;
    private final Bundle extra;

    public BridgeInvokeException(int errorCode, String errorMessage, Exception cause, Bundle extra) {
        // Only the cause reaches the superclass, so getMessage comes from the cause, and
        // errorMessage is readable only through its getter.
        super(cause);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.extra = extra;
    }

    public final int getErrorCode() {
        return errorCode;
    }

    public final String getErrorMessage() {
        return errorMessage;
    }

    public final Bundle getExtra() {
        return extra;
    }
}
