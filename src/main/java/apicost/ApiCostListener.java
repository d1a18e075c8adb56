package apicost;

import android.os.SystemClock;

import com.velbeno.networking.httplog.HttpEventListener;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import proto.StatPackage;

/**
 * Measures each call of a client: its event listener factory gives every call an id and an
 * HttpEventListener, and its interceptor reports the request's start, answer or failure under
 * that id.
 */
public abstract class ApiCostListener {

    public final ApiCostReporter reporter;
    /** The listeners of calls still running, by call id. */
    public final Map<Integer, HttpEventListener> listeners = new ConcurrentHashMap<>();
    private final Map<Call, Integer> mCallIds = Collections.synchronizedMap(new WeakHashMap<>());
    private final AtomicInteger mNextId = new AtomicInteger();

    public final EventListener.Factory eventListenerFactory = new EventListener.Factory() {
        @Override
        public EventListener create(Call call) {
            int id = mNextId.incrementAndGet();
            HttpEventListener listener = new HttpEventListener(ApiCostListener.this);
            listeners.put(id, listener);
            mCallIds.put(call, id);
            return listener;
        }
    };

    public final Interceptor interceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Integer callId = mCallIds.get(chain.call());
            int id = callId == null ? -1 : callId;
            Request request = chain.request();
            onRequestStart(id, request);
            try {
                Response response = chain.proceed(request);
                onRequestSuccess(id, request, response);
                return response;
            } catch (IOException | RuntimeException e) {
                onRequestFail(id, request, e);
                throw e;
            }
        }
    };

    public ApiCostListener(ApiCostReporter reporter) {
        this.reporter = reporter;
    }

    public abstract void onRequestStart(int id, Request request);

    public abstract void onRequestSuccess(int id, Request request, Response response);

    public abstract void onRequestFail(int id, Request request, Throwable error);

    public abstract void report(StatPackage statPackage, boolean success, boolean forceReport, float ratio);

    public Map getStartSummary() {
        return reporter.getStartSummary();
    }

    /** Takes the answer's code and size and the time it came; a null answer (a failure) keeps 0. */
    public void recordResponse(ApiCostDetail detail, Response response) {
        detail.responseStart = SystemClock.elapsedRealtime();
        if (response != null) {
            detail.httpCode = response.code();
            if (response.body() != null) {
                detail.responseSize = response.body().contentLength();
            }
        }
    }
}
