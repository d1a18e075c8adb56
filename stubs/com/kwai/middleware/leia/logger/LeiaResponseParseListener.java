// Stand-in for the maker's Leia request logger (com.kwai.middleware.leia), not served here.
package com.kwai.middleware.leia.logger;

import okhttp3.EventListener;

/**
 * An OkHttp event listener whose request log waits until the caller has parsed the response, so
 * the log carries the parsed result code.
 */
public class LeiaResponseParseListener extends EventListener {

    public boolean mDelayLog;
    public boolean mParsed;
    public int mResultCode;

    public void delayLogToResponseParsed() {
        mDelayLog = true;
    }

    public void responseParseEnded(int resultCode) {
        mResultCode = resultCode;
        mParsed = true;
    }
}
