package com.kwai.yoda.bridge;

/**
 * A failed bridge call or container step, with the result code the page is answered with
 * (125002 failed, 125003 no permission, 125007 bad input ...).
 */
public class YodaException extends Exception {
    private final int mResult;

    public YodaException(int result, String message) {
        super(message);
        mResult = result;
    }

    public int getResult() {
        return mResult;
    }
}
