/*
 * Writes a finished request to the debug log when run, one line per run such as "(2) GET <url> ->
 * 200"; the request, response and kind are fixed at construction.
 */
package logging;

import android.util.Log;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Writes a finished request (method, url, status) to the log.
 */
public class RequestTask implements Runnable {

    private final Request mRequest;
    private final Response mResponse;
    private final int mKind;

    public RequestTask(Request request, Response response, int kind) {
        mRequest = request;
        mResponse = response;
        mKind = kind;
    }

    @Override
    public void run() {
        Log.d("RequestTask", "(" + mKind + ") " + mRequest.method() + " " + mRequest.url() + " -> " + mResponse.code());
    }
}
