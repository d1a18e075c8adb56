/*
 * Fires an early API request for a web page that is set up for preloading, then hands the response
 * to the page's JavaScript. preload picks the request from one of three sources: the page URL's
 * __preload_api__ JSON, its __preload_simple_api__ path, or a config looked up in
 * PreloadManager.apiConfigs by the normalized page URL. It then sends the request through the web
 * API proxy as a GET or a POST. The success or error callback stores a string in result and calls
 * sendResult, which assigns it to window.preload_api_result and dispatches a preload_api_event.
 * apiData and result are instance state written by preload and its callbacks, so a second preload
 * call on the same handler overwrites them.
 */
package app.zendalin;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalrario.oversea.platform.kswitch.SwitchManager;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.velbeno.gifshow.log.EventLogger;
import com.velbeno.gifshow.webview.yoda.bridge.function.component.WebApiProxyService;
import com.velbeno.retrofit.model.KwaiException;

import cookie.CookieParser;

import bridge.WebEventDispatcher;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import network.ApiResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import rxutil.ResponseTransformers;

import serialization.GsonProvider;
import serialization.GsonProviderRegistry;

import app.hardware.AppContextHolder;
import app.hardware.PreloadUrlMatcher;

import touch.ProxyServiceHolder;

public final class PreloadApiHandler {

    /**
     * Payload to hand to the page: written by the request callbacks and read by sendResult, which
     * does nothing while it is empty.
     */
    public String result = "";
    /**
     * Request chosen by the last preload call, or null when none qualified; the callbacks read its
     * allPath for duration reports.
     */
    public PreloadApiData apiData;

    /**
     * 把结果返回给前端
     */
    public final void sendResult(YodaBaseWebView view) {
        // An empty result means no response has arrived yet, so nothing is injected or dispatched.
        if (!TextUtils.isEmpty(result)) {

            // Builds a statement such as window.preload_api_result={"a":1}; the word body in the
            // template is replaced by the literal from toJsLiteral, which becomes the right-hand
            // side.
            String format = "window.preload_api_result=body".replace("body", toJsLiteral(result));
            PreloadManager.SingletonHolder.instance.logError("result : " + result + " js : " + format);
            if (view != null) {
                view.evaluateJavascript(format, null);
            }

            // The event is dispatched even when view is null, and it carries the raw result string
            // rather than the JavaScript literal.
            WebEventDispatcher.getInstance().dispatchEvent(view, "preload_api_event", result, true);
        }
    }

    /**
     * Turns the response text into a JavaScript expression. JSON objects and arrays are
     * re-serialized, JSON strings are re-quoted, and numbers, booleans and null are written bare.
     * For example, text 42 yields 42, while text that fails to parse is wrapped by
     * JSONObject.quote, with its quotes and backslashes escaped.
     */
    private static String toJsLiteral(String text) {
        try {
            Object value = new JSONTokener(text).nextValue();
            if (value instanceof JSONObject || value instanceof JSONArray) {
                return value.toString();
            }
            if (value instanceof String) {
                return JSONObject.quote((String) value);
            }
            if (value instanceof Number || value instanceof Boolean || value == JSONObject.NULL) {
                return String.valueOf(value);
            }
        } catch (JSONException e) {
            // not JSON, passed on as a string below
        }
        // Reached both on a parse failure and when the tokenizer returns a type not handled above.
        return JSONObject.quote(text);
    }

    /**
     * 通过url请求预加载接口
     */
    public final Disposable preload(String url, final YodaBaseWebView webView) {

        // Pages not recognized by PreloadUrlMatcher get no request, and the caller gets a null
        // disposable.
        if (!PreloadUrlMatcher.isPreloadUrl(url)) {
            PreloadManager.SingletonHolder.instance.logInfo("loadedUrl : " + url + " 未配置预请求");
            return null;
        }

        // 判断url中是否包含通过url硬编码的预请求信息
        Uri uri = Uri.parse(url);
        PreloadApiData preloadFromUrl = null;
        // A bare path in __preload_simple_api__ yields a GET with a JSON content type, sent to the
        // page's own scheme, host and port.
        String simpleApiPath = AppContextHolder.getQueryParam(uri, "__preload_simple_api__");
        if (simpleApiPath != null) {
            preloadFromUrl = new PreloadApiData();
            Map<String, String> simpleHeaders = new HashMap<>();
            simpleHeaders.put("content-type", "application/json");
            preloadFromUrl.path = simpleApiPath;
            preloadFromUrl.method = "GET";
            preloadFromUrl.headers = simpleHeaders;
        }
        String apiJson = AppContextHolder.getQueryParam(uri, "__preload_api__");
        // __preload_api__ overrides the simple form. preloadFromUrl is reset first, so if no Gson
        // is available or parsing throws, neither URL form is used and the config lookup below
        // takes over.
        if (apiJson != null) {
            preloadFromUrl = null;
            GsonProvider gsonProvider = GsonProviderRegistry.Holder.INSTANCE.getProvider();
            if (gsonProvider != null) {
                try {
                    Gson gson = gsonProvider.getGson();
                    if (gson != null) {
                        preloadFromUrl = gson.fromJson(apiJson, PreloadApiData.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    preloadFromUrl = null;
                }
            }
        }
        // The page URL's cookies are attached only when the URL-supplied request has a header map;
        // a parsed request without headers is sent without them.
        if (preloadFromUrl != null && preloadFromUrl.headers != null) {
            preloadFromUrl.headers.put("Cookie", CookieParser.INSTANCE.getCookieString(url));
        }
        if (preloadFromUrl != null && preloadFromUrl.headers != null) {
            // Strips any X-SPECIAL-HOST header the URL supplied. The iterator's own remove is used
            // because removing through the map during iteration would throw
            // ConcurrentModificationException.
            Iterator<String> iterator = preloadFromUrl.headers.keySet().iterator();
            while (iterator.hasNext()) {
                if ("X-SPECIAL-HOST".equals(iterator.next())) {
                    iterator.remove();
                }
            }
        }
        if (preloadFromUrl != null) {
            // getPort returns -1 when the URL has no explicit port, so only a real port such as
            // 8080 adds :8080. The path is appended directly after the host and port.
            String port = uri.getPort() != -1 ? ":" + uri.getPort() : "";
            preloadFromUrl.allPath = uri.getScheme() + "://" + uri.getHost() + port + preloadFromUrl.path;
            PreloadManager.SingletonHolder.instance.logError("allPath -> " + preloadFromUrl.allPath + "  method -> "
                    + preloadFromUrl.method + " headers : " + preloadFromUrl.headers + " body : " + preloadFromUrl.data);
        }
        // post请求需校验白名单，白名单为空时不限制
        if (preloadFromUrl != null && "post".equalsIgnoreCase(preloadFromUrl.method)) {
            // The switch value is read as a Set<String>; a missing value is treated as an empty
            // set, which lets every host through.
            Set<String> whiteList = SwitchManager.INSTANCE.getValue("PreloadHostWhiteList",
                    TypeToken.getParameterized(Set.class, String.class).getType(), null);
            if (whiteList == null) {
                whiteList = new LinkedHashSet<>();
            }
            Uri apiUri = Uri.parse(preloadFromUrl.allPath);
            // Compares scheme, host and path only, so the port and query of the API URL do not
            // affect the whitelist match.
            String apiUrl = apiUri.getScheme() + "://" + apiUri.getHost() + apiUri.getPath();
            if (!whiteList.isEmpty() && !whiteList.contains(apiUrl)) {
                PreloadManager.SingletonHolder.instance.logError("拼接的链接不在白名单里：" + apiUrl);
                preloadFromUrl = null;
            }
        }
        // From here, apiData holds the URL-supplied request, or null when none was given or it was
        // rejected.
        apiData = preloadFromUrl;

        if (apiData == null) {
            PreloadApiData preloadApiData = new PreloadApiData();

            // Config keys are the page URL normalized to scheme, host, port and path, so page
            // loads that differ only in query still find the same config.
            String normalizeUrl = PreloadManager.SingletonHolder.instance.normalizeUrl(url);  // originUrl
            ZendaLinApiConfig config = PreloadManager.apiConfigs.get(normalizeUrl);
            if (config == null) {
                apiData = null;
            } else {

                if (TextUtils.isEmpty(config.method)) {
                    preloadApiData.method = "GET";
                    PreloadManager.SingletonHolder.instance.logInfo("缺省method，默认使用GET ");
                } else {
                    preloadApiData.method = config.method;
                }

                // With no configured headers, a fresh map with Content-Type application/json is
                // used; otherwise the config's own header map is used directly.
                if (config.headers.isEmpty()) {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Content-Type", "application/json");
                    preloadApiData.headers = headers;
                    PreloadManager.SingletonHolder.instance.logInfo("缺省headers，默认添加Content-Type=application/json");
                } else {
                    preloadApiData.headers = config.headers;
                }

                // allPath starts as the configured URL and gains the query string below, while
                // path keeps the bare configured URL.
                preloadApiData.path = config.preloadUrl;
                preloadApiData.allPath = config.preloadUrl;

                //添加param
                Map<String, String> params = PreloadManager.SingletonHolder.instance.buildParams(url, config.query, config.map);
                // Builds ?k1=v1&k2=v2 with each value percent-encoded, then drops the trailing &.
                // For params {a=1, b=x y} this gives ?a=1&b=x%20y, in HashMap iteration order.
                StringBuilder queryParams = new StringBuilder();
                if (!params.isEmpty()) {
                    queryParams.append("?");
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        queryParams.append(entry.getKey()).append("=").append(Uri.encode(entry.getValue()));
                        queryParams.append("&");
                    }
                    queryParams.deleteCharAt(queryParams.length() - 1);
                }
                // An empty param map leaves queryParams empty, so allPath stays unchanged.
                if (!TextUtils.isEmpty(queryParams.toString())) {
                    preloadApiData.allPath = preloadApiData.allPath + queryParams.toString();
                }


                //添加data
                String contentType = preloadApiData.headers.get("Content-Type");
                // A body is built only when data params exist and a header under the exact key
                // Content-Type is present. Form-encoded types get k=v pairs joined by &; any other
                // type gets a flat JSON object whose values are all strings.
                Map<String, String> dataParams = PreloadManager.SingletonHolder.instance.buildParams(url, config.data, config.map);
                if (!dataParams.isEmpty()) {
                    if (contentType != null) {
                        if (contentType.contains("application/x-www-form-urlencoded")) {
                            StringBuilder sb = new StringBuilder();
                            for (Map.Entry<String, String> entry : dataParams.entrySet()) {
                                sb.append(entry.getKey()).append("=").append(Uri.encode(entry.getValue()));
                                sb.append("&");
                            }
                            sb.deleteCharAt(sb.length() - 1);
                            preloadApiData.data = sb.toString();
                        } else {
                            JSONObject dataJson = new JSONObject();
                            for (Map.Entry<String, String> entry : dataParams.entrySet()) {
                                try {
                                    dataJson.put(entry.getKey(), entry.getValue());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            preloadApiData.data = dataJson.toString();
                        }
                    }
                }

                // The cookie is looked up for the final API URL, query included, and stored under
                // a lowercase cookie key.
                String cookie = CookieParser.INSTANCE.getCookieString(preloadApiData.allPath);
                preloadApiData.headers.put("cookie", cookie);
                PreloadManager.SingletonHolder.instance.logError("cookie : " + cookie);

                apiData = preloadApiData;
            }

        }

        // Nothing is sent without a web view to receive the result.
        if (webView != null && apiData != null) {

            // A URL rejected by CookieParser.isValidUrl is dropped before any request is made.
            boolean isValid = CookieParser.INSTANCE.isValidUrl(apiData.allPath);
            if (!isValid) {
                return null;
            }


            // Captured before the request, so both callbacks report elapsed time from the same
            // start.
            final long startTime = System.currentTimeMillis();

            PreloadManager.SingletonHolder.instance.logError(String.valueOf(apiData));

            Observable<ApiResponse<String>> observable;
            WebApiProxyService proxyService = ProxyServiceHolder.webApiProxyService;
            // Any method other than post, compared case-insensitively, goes out as a GET, and the
            // body in data is not sent.
            if ("post".equalsIgnoreCase(apiData.method)) {
                observable = proxyService.proxyPost(apiData.allPath, apiData.data, apiData.headers);
            } else {
                observable = proxyService.proxyGet(apiData.allPath, apiData.headers);
            }
            // The returned Disposable lets the caller cancel the subscription; it is the only
            // non-null value preload returns.
            return ResponseTransformers.unwrapBody(observable)
                    .subscribe(new Consumer() {
                        @Override
                        public void accept(Object o1) throws JSONException {
                            String response = (String) o1;
                            // A null body is ignored: no duration is reported and nothing is sent
                            // to the page.
                            if (response != null) {
                                reportDuration("web_preload_data", startTime, apiData != null ? apiData.allPath : null);
                                result = response;
                                sendResult(webView);

                            }
                        }
                    }, new Consumer() {
                        @Override
                        public void accept(Object o1) throws JSONException {
                            Throwable throwable2 = (Throwable) o1;
                            KwaiException kwaiException = null;
                            // Only exceptions of this type carry an error message for the log; all
                            // others log null.
                            if (throwable2 instanceof KwaiException) {
                                kwaiException = (KwaiException) throwable2;
                            }

                            reportDuration("web_preload_data_error", startTime, apiData != null ? apiData.allPath : null);
                            PreloadManager.SingletonHolder.instance.logInfo("请求失败： " + (kwaiException != null ? kwaiException.mErrorMessage : null));

                            // Every failure reaches the page as {"result":-1,"message":"Network
                            // Error"}, so the script sees a single error shape whatever the cause.
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("result", -1);
                            jsonObject.put("message", "Network Error");
                            result = jsonObject.toString();
                            sendResult(webView);
                        }
                    });
        }
        return null;
    }

    /**
     * Logs the elapsed milliseconds since startTime, together with the request URL, under
     * eventName. For example, a start 350 ms ago logs a duration of 350.
     */
    public final void reportDuration(String eventName, long startTime, String url) throws JSONException {
        JSONObject dataJson = new JSONObject();
        long l = System.currentTimeMillis() - startTime;
        dataJson.put("duration", l);
        dataJson.put("path", url);

        EventLogger.INSTANCE.logEvent(eventName, dataJson.toString());

        PreloadManager.SingletonHolder.instance.logError("请求耗时 : " + l);
    }
}
