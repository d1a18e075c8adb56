/*
 * Proxies an HTTP request from a web page through WebApiProxyService and returns the outcome to
 * the page as a ProxyResult. handler replaces the shared timer JsonObject, convert and handle add
 * stage timestamps to it, and callBackSuccess serializes it into the result's timing field. handle
 * validates the params, fills in a default method and headers, attaches the web view's cookies and
 * records the call in a per-key sliding window that logs bursts. It then dispatches a GET or POST
 * through subscriber objects; any other method, null params or an empty URL end in callBackFailure
 * with code 125007.
 */
package touch;
import com.google.gson.annotations.SerializedName;

import android.net.Uri;
import android.webkit.CookieManager;

import androidx.fragment.app.FragmentActivity;

import prefs.PrefsWriter;

import app.logging2.KrnLogger;
import app.reflect3.MethodMatcher;

import aegon.chrome.base.ConcatHelper;
import aegon.chrome.base.LogStringBuilder;

import com.google.gson.JsonObject;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.velbeno.gifshow.log.MmapCache;
import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.gifshow.webview.yoda.bridge.function.GsonFunction;
import com.velbeno.gifshow.webview.yoda.bridge.function.component.WebApiProxyService;

import monitor.MonitorHelper;

import org.json.JSONException;

import bridge.BridgeResult;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Random;

public final class ProxyRequestFunction extends GsonFunction<ProxyRequestFunction.ProxyRequestParams> {

    /**
     * Maps the key derived from each request URL to its window of recent call times; an entry is
     * created on first use and nothing in this class removes entries.
     */
    public final HashMap<String, CallWindow> callRecords = new HashMap<>();

    /**
     * Timestamps of request stages keyed by stage name; replaced on every handler call, so its
     * contents reflect the most recent call.
     */
    public JsonObject timer = new JsonObject();

    /**
     * Window of recent call times for one key: timestamps stays in arrival order, and once it
     * grows past limit the oldest entry is dropped.
     */
    public static final class CallWindow {
        public LinkedList<Long> timestamps;
        public int limit;

        public CallWindow(int limit) {
            timestamps = new LinkedList<Long>();
            this.limit = limit;
        }
    }

    /**
     * Result sent back to the page: data and statusCode are filled by callBackSuccess or
     * callBackFailure, timing carries the serialized timer on success, and statusCode is -1 until
     * set.
     */
    public static final class ProxyResult extends BridgeResult {

        private static final long serialVersionUID = 7318305106690654842L;

        @SerializedName("data")
        private Object data;
        @SerializedName("timing")
        private String timing;
        @SerializedName("statusCode")
        private int statusCode = -1;

        public final int getStatusCode() {
            return this.statusCode;
        }

        public final void setStatusCode(int statusCode) {
            this.statusCode = statusCode;
        }

        public final Object getData() {
            return this.data;
        }

        public final void setData(Object data) {
            this.data = data;
        }

        public final String getTiming() {
            return this.timing;
        }

        public final void setTiming(String timing) {
            this.timing = timing;
        }

        public static final ProxyResult.ProxyResultCompanion Companion = new ProxyResult.ProxyResultCompanion(null);

        public static final class ProxyResultCompanion {
            public ProxyResultCompanion(DefaultConstructorMarker marker) {
            }
        }
    }

    /**
     * Request description deserialized from the JS params; data and headers start as empty
     * insertion-ordered maps and timeout as -1 when the JSON omits them.
     */
    public static final class ProxyRequestParams implements Serializable {

        private static final long serialVersionUID = 4106996993124592177L;

        @SerializedName("url")
        private String url;
        @SerializedName("method")
        private String method;
        @SerializedName("responseType")
        private String responseType;
        @SerializedName("data")
        private Map<String, String> data = new LinkedHashMap<>();
        @SerializedName("headers")
        private Map<String, String> headers = new LinkedHashMap<>();
        @SerializedName("timeout")
        private int timeout = -1;

        public final String getUrl() {
            return this.url;
        }

        public final void setUrl(String url) {
            this.url = url;
        }

        public final String getMethod() {
            return this.method;
        }

        public final void setMethod(String method) {
            this.method = method;
        }

        public final String getResponseType() {
            return this.responseType;
        }

        public final void setResponseType(String responseType) {
            this.responseType = responseType;
        }

        public final Map<String, String> getData() {
            return this.data;
        }

        public final void setData(Map<String, String> data) {
            this.data = data;
        }

        public final Map<String, String> getHeaders() {
            return this.headers;
        }

        public final void setHeaders(Map<String, String> headers) {
            this.headers = headers;
        }

        public final int getTimeout() {
            return this.timeout;
        }

        public final void setTimeout(int timeout) {
            this.timeout = timeout;
        }

        public static final ProxyRequestParamsCompanion Companion = new ProxyRequestParamsCompanion(null);

        public static final class ProxyRequestParamsCompanion {
            public ProxyRequestParamsCompanion(DefaultConstructorMarker marker) {
            }
        }
    }

    /**
     * Wraps the base deserialization with before and after timestamps in the current timer.
     */
    @Override
    public ProxyRequestParams convert(String str) {
        timer.addProperty("beforeDeserializeJSParamsInMainThread", System.currentTimeMillis());
        ProxyRequestParams params = super.convert(str);
        timer.addProperty("afterDeserializeJSParamsInMainThread", System.currentTimeMillis());
        return params;
    }

    @Override
    public void handler(YodaBaseWebView webView, String bridgeName, String jsParams, String callback, String callbackName){
        // A fresh timer for each call keeps stage marks from an earlier request out of this one's
        // timing report.
        timer = new JsonObject();
        timer.addProperty("onReceiveJsParamsInBgThread", System.currentTimeMillis());
        super.handler(webView, bridgeName, jsParams, callback, callbackName);
    }

    @Override
    public void handle(FragmentActivity activity, YodaBaseWebView webView, String bridgeName, String param, ProxyRequestParams data, String callbackName) {
        ProxyRequestParams params = data;
        timer.addProperty("beginHandler", System.currentTimeMillis());
        reportEvent("START_REQUEST", String.valueOf(System.currentTimeMillis()));
        ProxyRequestParams requestParams = params;
        // Null params or a null or empty URL skips all of the work below and reports failure
        // 125007 at the end of the method.
        if (requestParams != null) {
            String url = requestParams.getUrl();
            if (!(url == null || url.length() == 0)) {
                String method = requestParams.getMethod();
                String defaultMethod;
                // A missing or empty method defaults to POST.
                if (method == null || method.length() == 0) {
                    defaultMethod = "POST";
                    requestParams.setMethod(defaultMethod);
                }
                method = requestParams.getMethod();
                if (method == null || method.length() == 0) {
                    defaultMethod = "post";
                    requestParams.setMethod(defaultMethod);
                }
                // Content-Type and Accept are defaulted only when MonitorHelper.findByKey returns
                // null or an empty value, so a value the page supplied is kept.
                String headerValue = (String) MonitorHelper.findByKey(requestParams.getHeaders(), "Content-Type");
                if (headerValue == null || headerValue.length() == 0) {
                    requestParams.getHeaders().put("Content-Type", "application/json");
                }
                headerValue = (String) MonitorHelper.findByKey(requestParams.getHeaders(), "Accept");
                if (headerValue == null || headerValue.length() == 0) {
                    requestParams.getHeaders().put("Accept", "application/json,text/plain");
                }
                // The Cookie header is always set to the cookies CookieManager holds for the web
                // view's URL, replacing any Cookie value the page sent.
                requestParams.getHeaders().put("Cookie", CookieManager.getInstance().getCookie(webView.getUrl()));
                timer.addProperty("beforeSendRequest", System.currentTimeMillis());

                // From here method is reused as the rate-limit key: the URL (empty if null) is
                // parsed and passed to MmapCache.getPathOrNull, and a null result becomes an empty
                // string.
                method = requestParams.getUrl();
                if (method == null) {
                    method = "";
                }

                headerValue = MmapCache.getPathOrNull(Uri.parse(method));
                if (headerValue == null) {
                    headerValue = "";
                }

                method = headerValue;

                // An empty key skips the window check and the logging below, but the request is
                // still sent.
                if (method.length() != 0) {
                    boolean isLimited = false;
                    if (!this.callRecords.containsKey(method)) {
                        this.callRecords.put(method, new CallWindow(3));
                    }

                    CallWindow window = this.callRecords.get(method);
                    long currentTimestamp = System.currentTimeMillis();
                    Long oldestTimestamp = null;

                    Intrinsics.checkNotNull(window);

                    // Example with limit 3: calls at 0, 500, 1000 and 1500 ms grow the list to
                    // four, so the 0 entry is removed; 1500 - 0 = 1500 <= 2000, so the fourth call
                    // is flagged. Had the fourth call come at 2500, 2500 - 0 > 2000 and it would
                    // pass.
                    window.timestamps.add(Long.valueOf(currentTimestamp));
                    if (window.timestamps.size() > window.limit) {
                        oldestTimestamp = window.timestamps.remove();
                    }

                    // A flagged call is only logged and marked with state 1 in the event below;
                    // the request still goes ahead.
                    if (oldestTimestamp != null && currentTimestamp - oldestTimestamp <= 2000L) {
                        isLimited = true;
                        KrnLogger.INSTANCE.error("ApiProxyFunction", ConcatHelper.concat("checkBridgeCall: ", method, ", 接口滥用"));
                    }

                    String srcUrl = webView.getCurrentUrl();
                    String destUrl = requestParams.getUrl() != null ? requestParams.getUrl() : "";

                    // This error log and the event below are written for every call with a
                    // non-empty key, flagged or not; "bridgeName" here is the rate-limit key, not
                    // the bridgeName argument.
                    KrnLogger.INSTANCE.error(
                        "ApiProxyFunction",
                        LogStringBuilder.appendWithSuffix(
                            com.velbeno.gifshow.webview.yoda.LogStringBuilder.concatenate(
                                "uploadErrorCase: {bridgeName: ",
                                method,
                                ", srcUrl: ",
                                srcUrl,
                                ", destUrl: "
                            ),
                            destUrl,
                            '}'
                        )
                    );

                    JsonObject logData = new JsonObject();
                    try {
                        if (false) {
                            throw (JSONException) null;
                        }
                        logData.addProperty("bridgeName", method);
                        logData.addProperty("srcUrl", srcUrl);
                        logData.addProperty("destUrl", destUrl);
                        // state records the window result: 1 for a flagged burst, 0 otherwise.
                        logData.addProperty("state", isLimited ? 1 : 0);
                        LogManagerHolder.logManager.logEvent("oversea_kds_bridge_call_abuse", logData.toString());
                    } catch (JSONException exception) {
                        exception.printStackTrace();
                    }
                }

                WebApiProxyService webApiService;
                String targetUrl;

                // GET and POST follow the same flow and differ only in the service method and the
                // consumer classes; the response reaches the page through those consumers, which
                // get this instance and the callback context, not through this method.
                String requestMethod = requestParams.getMethod();
                if (MethodMatcher.matches("GET", requestMethod)) {
                    webApiService = ProxyServiceHolder.webApiProxyService;
                    targetUrl = requestParams.getUrl();
                    // The URL was checked non-empty above on the same params object, so this check
                    // holds.
                    Intrinsics.checkNotNull(targetUrl);
                    PrefsWriter.schedule(
                            webApiService.proxyGet(
                                    targetUrl,
                                    requestParams.getData(),
                                    requestParams.getHeaders()
                            )
                    ).subscribe(
                            new ProxyDataConsumer(this, webView, bridgeName, param, callbackName),
                            new ProxyErrorConsumer(this, webView, bridgeName, param, callbackName)
                    );
                    return;
                }

                if (MethodMatcher.matches("POST", requestMethod)) {
                    webApiService = ProxyServiceHolder.webApiProxyService;
                    targetUrl = requestParams.getUrl();
                    Intrinsics.checkNotNull(targetUrl);
                    PrefsWriter.schedule(
                            webApiService.proxyPost(
                                    targetUrl,
                                    requestParams.getData(),
                                    requestParams.getHeaders()
                            )
                    ).subscribe(
                            new ProxyDataConsumerAlt(this, webView, bridgeName, param, callbackName),
                            new ProxyErrorConsumerAlt(this, webView, bridgeName, param, callbackName)
                    );
                } else {
                    // Any method other than GET or POST fails with 125007 as both the result code
                    // and the status code.
                    callBackFailure(125007, "", 125007, webView, bridgeName, param, callbackName);
                }

                return;
            }
        }

        callBackFailure(125007, "", 125007, webView, bridgeName, param, callbackName);
    }

    /**
     * Builds a failure result with an empty message and no timing, reports the end event and sends
     * the result to the page.
     */
    public final void callBackFailure(int mResult, String data, int statusCode, YodaBaseWebView webView, String bridgeName, String param, String callbackName) {
        ProxyResult result = new ProxyResult();
        result.mResult = mResult;
        result.mMessage = "";
        result.setData(data);
        result.setStatusCode(statusCode);
        reportEvent("END_REQUEST_FAILURE", String.valueOf(System.currentTimeMillis()));
        callBackFunction(webView, result, bridgeName, param, null, callbackName);
    }

    public final void callBackSuccess(int mResult, String data, int statusCode,
                                YodaBaseWebView webView, String bridgeName, String param,
                                String callbackName, String msg) {

        // This is the last timer mark, taken before the timer is serialized, so it is included in
        // the timing string.
        timer.addProperty("beforeConstructResult", System.currentTimeMillis());

        ProxyResult proxyResult = new ProxyResult();
        proxyResult.mResult = mResult;
        proxyResult.mMessage = msg;
        proxyResult.setTiming(timer.toString());
        proxyResult.setData(data);
        proxyResult.setStatusCode(statusCode);

        reportEvent("END_REQUEST_SUCCESS", String.valueOf(System.currentTimeMillis()));
        callBackFunction(webView, proxyResult, bridgeName, param, null, callbackName);
    }


    /**
     * Draws a value from 0 to 99 with a new Random and passes the event to the log manager only
     * when that value clears the check.
     */
    public final void reportEvent(String eventName, String value) {
        int randomFactor = (new Random()).nextInt(100);
        if (randomFactor < 0) {
            LogManagerHolder.logManager.logEvent(eventName, value);
        }

    }

    /**
     * The command "proxyRequest" in the namespace "network" is the bridge name that page calls use
     * to reach this handler.
     */
    @Override
    public String command() {
        return "proxyRequest";
    }

    @Override
    public String nameSpace() {
        return "network";
    }

}
