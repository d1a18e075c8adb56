/*
 * Keeps running totals of HTTP calls started, ended and failed, bumped by OkHttp as each call
 * reports its events; they can be read at any time.
 */
package netevents;

import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.EventListener;

/**
 * Counts the calls the network monitor sees start, end and fail.
 */
public class NetworkEventListener extends EventListener {
    /**
     * Atomic, since calls on separate threads may report at the same moment.
     */
    public final AtomicInteger started = new AtomicInteger();
    public final AtomicInteger ended = new AtomicInteger();
    public final AtomicInteger failed = new AtomicInteger();

    @Override
    public void callStart(Call call) {
        started.incrementAndGet();
    }

    @Override
    public void callEnd(Call call) {
        ended.incrementAndGet();
    }

    @Override
    public void callFailed(Call call, java.io.IOException ioe) {
        failed.incrementAndGet();
    }
}
