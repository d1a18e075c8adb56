/*
 * Takes a found bridge function with its request, params and callback and runs it on the thread
 * this dispatcher was built for. It times the call and reports it to the profiler when tracing is
 * on. The request is shared state: invoke writes the error and the invoke cost onto it for later
 * readers.
 */
package bridge;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.kwai.bridge.BridgeCenter;
import com.kwai.bridge.profiler.ProfilerListener;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.bridge.core.BridgeCallback;
import app.bridge.core.NativeBridgeMethod;
import app.bridge3.BridgeRequestContext;
import game.config.BridgeCenterConfig;

/**
 * Runs found bridge functions: the sync one on the main thread (at once when called there), the
 * async one on a worker thread. A function that throws answers the page with code -1 and its
 * message, and the error stays on the request.
 */
public class BridgeDispatcher {
    /**
     * Shared by every dispatcher built for worker threads; the cached pool makes threads as
     * needed, so concurrent async calls need not wait for one another.
     */
    private static final Executor WORKERS = Executors.newCachedThreadPool();
    private final boolean mMainThread;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public BridgeDispatcher(boolean mainThread) {
        mMainThread = mainThread;
    }

    public <T> void dispatch(final BridgeRequestContext request, final NativeBridgeMethod<T> method, final String params,
            final BridgeCallback<T> callback) {
        Runnable call = new Runnable() {
            @Override
            public void run() {
                invoke(request, method, params, callback);
            }
        };
        if (!mMainThread) {
            WORKERS.execute(call);
        } else if (Looper.myLooper() == Looper.getMainLooper()) {
            // Already on the main thread, so the call finishes before dispatch returns instead of
            // waiting for a later turn of the loop.
            call.run();
        } else {
            mMainHandler.post(call);
        }
    }

    private <T> void invoke(BridgeRequestContext request, NativeBridgeMethod<T> method, String params,
            BridgeCallback<T> callback) {
        BridgeCenterConfig config = BridgeCenter.config;
        // The profiler is used only when the config exists and tracing is on; both start and end
        // are then reported, the end even when the function throws.
        ProfilerListener profiler = config != null && config.traceEnabled ? config.profilerListener : null;
        if (profiler != null) {
            profiler.onBridgeInvokeStart(request);
        }
        long start = SystemClock.elapsedRealtime();
        try {
            method.invoke(request.getCallerNode(), params, callback);
        } catch (Throwable thrown) {
            // A reflective invoke wraps the function's own exception, and unwrapping it puts that
            // real error on the request and in the page's message.
            Throwable cause = thrown instanceof InvocationTargetException && thrown.getCause() != null
                    ? thrown.getCause() : thrown;
            request.error = cause;
            BridgeLogger.delegate.error(request.nameSpace + "." + request.bridge, "BridgeDispatcher", cause);
            callback.onError(-1, String.valueOf(cause.getMessage()), null);
        } finally {
            // Set in finally, so a failed call still records how long it ran.
            request.invokeBridgeCost = SystemClock.elapsedRealtime() - start;
            if (profiler != null) {
                profiler.onBridgeInvokeEnd(request);
            }
        }
    }
}
