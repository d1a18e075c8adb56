// Stand-in for the maker's Leia request logger (com.kwai.middleware.leia), not served here.
package com.kwai.middleware.leia.logger;

import java.io.IOException;

import app.network4.LogSink;

import okhttp3.Call;
import okhttp3.EventListener;

/**
 * Follows one call and writes its failure to the log sink it was made with (none when null).
 */
public class LeiaEventListener extends EventListener {

    public final LogSink mSink;

    public LeiaEventListener(LogSink sink) {
        this.mSink = sink;
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        if (mSink != null) {
            mSink.logError("request failed: " + call.request().url(), ioe);
        }
    }
}
