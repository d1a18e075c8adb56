package bridge;

import android.os.Looper;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.bridge.YodaException;
import com.velbeno.gifshow.Gsons;

import org.json.JSONObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * One web function a page calls by namespace and command. handler does the work; the answer goes
 * back to the page's callback id through the page's __evveTraCallback__, as JSON with a "result"
 * code (1 success, else an error code and message).
 */
public abstract class BaseBridgeFunction {
    /** The callback the container's bridge script defines in every page. */
    private static final String CALLBACK_SCRIPT = "typeof __evveTraCallback__ === 'function' && __evveTraCallback__(%s, %s)";

    protected long mInvokeStartTimestamp;

    public abstract void handler(YodaBaseWebView webView, String nameSpace, String command, String params,
            String callbackId) throws Exception;

    public void setInvokeStartTimestamp(long timeStamp) {
        mInvokeStartTimestamp = timeStamp;
    }

    /**
     * Answers the page: a String result is sent as it is (it is JSON already), anything else as
     * its JSON. Runs on the main thread; a page without a callback id gets nothing.
     */
    public void callBackFunction(final YodaBaseWebView webView, Object result, String nameSpace, String command,
            String error, String callbackId) {
        if (webView == null || callbackId == null || callbackId.isEmpty()) {
            return;
        }
        String json = result instanceof String ? (String) result : Gsons.gson.toJson(result);
        final String script = String.format(CALLBACK_SCRIPT, JSONObject.quote(callbackId), json);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            webView.evaluateJavascript(script);
        } else {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    webView.evaluateJavascript(script);
                }
            });
        }
    }

    public void generateSuccessResult(YodaBaseWebView webView, String nameSpace, String command, String callbackId) {
        callBackFunction(webView, BridgeResult.Companion.success(), nameSpace, command, null, callbackId);
    }

    public void generateErrorResult(YodaBaseWebView webView, String nameSpace, String command, int code,
            String message, String callbackId) {
        BridgeResult result = new BridgeResult();
        result.mResult = code;
        result.mMessage = message;
        result.mMsg = message;
        callBackFunction(webView, result, nameSpace, command, message, callbackId);
    }

    /**
     * Reads the params as type and hands them to consumer on the main thread (the page's views
     * are touched there). Params that are not a JSON object of that type fail with 125007.
     */
    public <T> Observable<T> observeUiHandle(YodaBaseWebView webView, final String params, final Class<T> type,
            Consumer<? super T> consumer) {
        return Observable.fromCallable(() -> {
            T value;
            try {
                value = Gsons.gson.fromJson(params, type);
            } catch (RuntimeException e) {
                value = null;
            }
            if (value == null) {
                throw new YodaException(125007, "The Input is invalid: root params should be object.");
            }
            return value;
        }).observeOn(AndroidSchedulers.mainThread()).doOnNext(consumer);
    }

    /** Runs the work and answers the page: success when it completes, its error code otherwise. */
    public void subscribeResult(final YodaBaseWebView webView, final String nameSpace, final String command,
            final String callbackId, Observable<?> work) {
        work.subscribe(value -> {
        }, throwable -> {
            int code = throwable instanceof YodaException ? ((YodaException) throwable).getResult() : 125002;
            generateErrorResult(webView, nameSpace, command, code, throwable.getMessage(), callbackId);
        }, () -> generateSuccessResult(webView, nameSpace, command, callbackId));
    }
}
