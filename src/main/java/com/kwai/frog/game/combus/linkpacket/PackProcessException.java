package com.kwai.frog.game.combus.linkpacket;

import com.kwai.frog.game.combus.data.ErrorData;

/**
 * A game packet that can't be used: no payload (-1), no parsed message (-2), a payload of the
 * wrong type (-3), or the server's own error code with its message and error data.
 */
public class PackProcessException extends RuntimeException {
    private final int mErrorCode;
    private final ErrorData mErrorData;

    public PackProcessException(int errorCode, String msg, ErrorData errorData) {
        super(msg);
        mErrorCode = errorCode;
        mErrorData = errorData;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public ErrorData getErrorData() {
        return mErrorData;
    }
}
