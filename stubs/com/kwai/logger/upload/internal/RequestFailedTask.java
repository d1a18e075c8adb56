// Stand-in for a task of the maker's logger (com.kwai.logger, not served): logs a failed request.
package com.kwai.logger.upload.internal;

import android.util.Log;

import okhttp3.Request;

/**
 * Writes a failed request (method, url, error) to the log.
 */
public final class RequestFailedTask implements Runnable {

    private final Request mRequest;
    private final Throwable mError;
    private final int mKind;

    public RequestFailedTask(Request request, Throwable error, int kind) {
        mRequest = request;
        mError = error;
        mKind = kind;
    }

    @Override
    public void run() {
        Log.w("KwaiLog", "request failed (" + mKind + "): " + mRequest.method() + " " + mRequest.url() + ": " + mError);
    }
}
