/*
 * Runs one proxied web request for a cache entry and turns the reply into a ProxyResponse. call()
 * first stamps timing into the shared ProtoModel and hands the request to the optional listener.
 * It then decides whether the request qualifies, builds the target URL and executes it
 * synchronously on Yoda's OkHttp client. The body is wrapped with its mime type, encoding, status
 * and flattened headers. Status and end time are written back to the same ProtoModel, and the
 * method throws unless the status is 2xx, so a normal return always carries a successful response.
 */
package yoda.cache;

import android.net.Uri;

import callback.RequestCallback;

import com.kwai.yoda.Yoda;

import handler.WebRequestHandler;

import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeoutException;

import logging.YodaLogger;

import network.YodaNetwork;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import proxy.ProxyRequest;
import proxy.ProxyResponse;

import reporting.RequestLog;

import retrofit2.HttpException;

import strings.TextCompare;

import util.Booleans;

public final class ProxyRequestTask implements Callable<ProxyResponse> {

    /**
     * Used only in the start log line to identify this request.
     */
    public final String requestId;
    /**
     * Shared model that this task writes timing fields, status code and reason phrase into; it is
     * mutated even when the request fails.
     */
    public final ProtoModel cache;
    /**
     * Optional hook; it is called with the request before any network work, and a null value
     * simply skips it.
     */
    public final RequestCallback listener;
    public final ProxyRequest request;

    public ProxyRequestTask(String requestId,
                            ProtoModel cache,
                            RequestCallback listener,
                            ProxyRequest request) {
        this.requestId = requestId;
        this.cache = cache;
        this.listener = listener;
        this.request = request;
    }

    @Override
    public ProxyResponse call() {
        com.facebook.internal.f_2.logInfo("YodaXCache", "[YodaXCache]request start: " + requestId);

        // requestStartTime and callbackEndTime bracket only the listener call, so their difference
        // is the time spent in the listener, not in the network.
        cache.requestStartTime = System.currentTimeMillis();
        if (listener != null) {
            listener.accept(request);
        }
        cache.callbackEndTime = System.currentTimeMillis();

        // The handler is only used here to force lazy initialization of its resource handler; the
        // request itself goes through the Yoda network client below.
        WebRequestHandler handler = (WebRequestHandler) RequestHandlers.webRequestHandler.getValue();
        Uri url = request.url;
        YodaLogger logger = YodaLogger.INSTANCE;
        logger.debug("Yoda web request handler try to build response - " + url);

        // only plain GET requests without a body type and without an API-style Accept header are proxied
        boolean skip;
        // Both header spellings are checked because request.headers is a plain Map and its lookups
        // are case-sensitive.
        if (TextCompare.isSame("get", request.method) && request.headers.get("Content-Type") == null
                && request.headers.get("content-type") == null) {
            String accept = request.headers.get("Accept");
            // The request is proxied when Accept is missing or empty, or when both fa0.k_2.W
            // checks against the two media types are false; any other Accept value, a non-GET
            // method or a Content-Type header leaves skip true and the result null.
            if (accept == null || accept.length() == 0
                    || !fa0.k_2.W(accept, "application/x-www-form-urlencoded", true)
                    && !fa0.k_2.W(accept, "application/json", true)) {
                skip = false;
            } else {
                skip = true;
            }
        } else {
            skip = true;
        }

        ProxyResponse proxyResponse;
        if (skip) {
            proxyResponse = null;
        } else {
            // makes sure the resource handler is initialized
            handler.resourceHandler.getValue();
            logger.debug("Start to handle web resource request " + request.url + ".");
            Uri requestUrl = request.url;
            // Stays at this initial value unless the response body declares a charset below.
            String encoding = "";
            String urlString;
            if (requestUrl != null) {
                if (Booleans.isTrue(request.getParams().concatMainUrl)) {
                    // A Uri that is both relative and opaque cannot supply a scheme, host and
                    // path, so it yields no URL and ends in a null response.
                    if (!requestUrl.isAbsolute() && !requestUrl.isHierarchical()) {
                        com.facebook.internal.f_2.logWarning("The url is invalid for web resource request " + requestUrl + ".");
                        urlString = null;
                    } else {
                        String base = requestUrl.getScheme() + "://" + requestUrl.getHost();
                        String path = requestUrl.getPath();
                        String fullPath;
                        // The path is used as-is when this helper check is true; otherwise a slash
                        // is prepended so that host and path stay separated.
                        if (Booleans.isTrue(path != null ? Boolean.valueOf(fa0.k_2.e0(path, "/", false, 2)) : null)) {
                            fullPath = requestUrl.getPath();
                        } else {
                            fullPath = "/" + requestUrl.getPath();
                        }
                        String query = requestUrl.getQuery();
                        // The "?" is added only for a non-empty query, which avoids a trailing "?"
                        // on query-less URLs.
                        if (query == null || query.length() == 0) {
                            urlString = base + fullPath;
                        } else {
                            urlString = base + fullPath + "?" + requestUrl.getQuery();
                        }
                    }
                } else {
                    urlString = requestUrl.toString();
                }
                if (urlString == null) {
                    urlString = "";
                }
            } else {
                urlString = "";
            }
            logger.debug("resourceRequest url: " + urlString);

            if (urlString.length() == 0) {
                com.facebook.internal.f_2.logWarning("The url of web resource request is null or empty.");
                proxyResponse = null;
            } else {
                String method = request.method;
                Map<String, String> headers = request.headers;
                Response rawResponse;
                if (urlString.length() == 0) {
                    logger.debug("Web request invalid url - " + urlString);
                    rawResponse = null;
                } else {
                    com.facebook.internal.f_2.logWarning("Start to web request " + urlString);
                    Request.Builder builder = new Request.Builder().url(urlString).headers(Headers.of(headers));
                    String lowerMethod = method.toLowerCase(Locale.US);
                    Request.Builder methodBuilder;
                    // Only GET produces a request builder; POST and any other method are reported
                    // and end with a null response.
                    if ("get".equals(lowerMethod)) {
                        methodBuilder = builder.get();
                    } else if ("post".equals(lowerMethod)) {
                        RequestLog.report("Web request ", urlString, " unknown body content type");
                        methodBuilder = null;
                    } else {
                        RequestLog.report("Web request ", urlString, " unknown request method");
                        methodBuilder = null;
                    }
                    if (methodBuilder != null) {
                        logger.debug("Start to web request " + urlString + ".");
                        // Call.execute blocks the calling thread until the response arrives, so
                        // this task must run off the main thread.
                        try {
                            Yoda yoda = Yoda.get();
                            rawResponse = ((YodaNetwork) yoda.getYodaApi().networkLazy.getValue())
                                    .requester.client.newCall(builder.build()).execute();
                        } catch (Exception e) {
                            // Every failure is swallowed and turned into a null response; only the
                            // log line differs by exception type.
                            if (e instanceof HttpException) {
                                com.facebook.internal.f_2.logWarning("Web request " + urlString + " get http exception - "
                                        + ((HttpException) e).code() + '.');
                            } else if (e instanceof TimeoutException) {
                                RequestLog.report("Web request ", urlString, " timeout.");
                            } else {
                                com.facebook.internal.f_2.logError("Web request " + urlString + " fail.", e);
                            }
                            rawResponse = null;
                        }
                    } else {
                        rawResponse = null;
                    }
                }

                if (rawResponse == null) {
                    com.facebook.internal.f_2.logWarning("Web resource request get null response -" + urlString);
                    proxyResponse = null;
                } else {
                    ResponseBody body = rawResponse.body();
                    if (body != null) {
                        MediaType contentType = body.contentType();
                        String mimeType;
                        // The mime type is rebuilt as type/subtype, so any parameters on the
                        // Content-Type header (such as charset) are excluded from it.
                        if (contentType != null) {
                            StringBuilder builder = new StringBuilder();
                            String type = contentType.type();
                            builder.append(type == null ? "" : type).append('/');
                            String subtype = contentType.subtype();
                            mimeType = builder.append(subtype == null ? "" : subtype).toString();
                            if (mimeType == null) {
                                mimeType = "";
                            }
                        } else {
                            mimeType = "";
                        }
                        // Charset extraction is wrapped separately, so a failure here only keeps
                        // the default encoding and does not abort the response.
                        try {
                            MediaType mediaType = body.contentType();
                            if (mediaType != null) {
                                Charset charset = mediaType.charset();
                                if (charset != null) {
                                    String charsetName = charset.toString();
                                    if (charsetName != null) {
                                        encoding = charsetName;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            YodaLogger.INSTANCE.debug("get encoding fail, e" + e);
                        }
                        String responseEncoding = fa0.m_2.g0(encoding, "UTF-8", false, 2) ? "UTF-8" : encoding;
                        l90.h_2 typeAndEncoding = new l90.h_2<>(mimeType, responseEncoding);
                        // The response keeps the live body stream, so the body is read later by
                        // whoever consumes the ProxyResponse, not here.
                        proxyResponse = new ProxyResponse((String) typeAndEncoding.getFirst(),
                                (String) typeAndEncoding.getSecond(), body.byteStream());
                        // The server's own reason phrase is replaced by a fixed string; only the
                        // numeric code is carried over.
                        proxyResponse.setStatusCodeAndReasonPhrase(rawResponse.code(), "Yoda Api Proxy");
                        // Non-2xx responses are closed right away because they are rejected at the
                        // end of call() and their body will never be read.
                        if (rawResponse.code() < 200 || rawResponse.code() >= 300) {
                            rawResponse.close();
                        }
                        Map<String, String> responseHeaders = new LinkedHashMap<>();
                        Map<String, List<String>> multimap = rawResponse.headers().toMultimap();
                        for (Map.Entry<String, List<String>> entry : multimap.entrySet()) {
                            String key = entry.getKey();
                            List<String> valueList = entry.getValue();
                            // Each put replaces the previous value for the key, so a header sent
                            // several times keeps only its last value; for example, two Set-Cookie
                            // values a then b leave just b.
                            for (String value : valueList) {
                                responseHeaders.put(key, value);
                            }
                        }
                        proxyResponse.setResponseHeaders(responseHeaders);
                        rawResponse.cacheResponse();
                        String responseType = rawResponse.headers().get("Content-Type");
                        if (responseType == null || responseType.length() == 0) {
                            responseType = rawResponse.headers().get("Content-Type".toLowerCase(Locale.US));
                        }
                        Booleans.isTrue(responseType != null
                                ? Boolean.valueOf(fa0.m_2.f0(responseType, "text/html", true)) : null);
                    } else {
                        RequestLog.report("The web request ", urlString, " get null response body.");
                        proxyResponse = null;
                    }
                }
            }
            if (proxyResponse != null) {
                YodaLogger.INSTANCE.debug("Intercept " + request.url + " with proxy request");
            }
        }
        if (proxyResponse == null) {
            com.facebook.internal.f_2.logWarning("Yoda web request handler build response fail - " + url);
        }

        cache.responseEndTime = System.currentTimeMillis();
        // With no response, status 0 and a null reason are recorded before the exception below, so
        // the cache still shows that the request failed.
        cache.statusCode = proxyResponse != null ? proxyResponse.getStatusCode() : 0;
        cache.reasonPhrase = proxyResponse != null ? proxyResponse.getReasonPhrase() : null;

        int statusCode = proxyResponse != null ? proxyResponse.getStatusCode() : 0;
        // Null responses (code 0) and any status outside 200–299, such as 304 or 404, end in an
        // exception instead of a return value.
        if (statusCode < 200 || statusCode >= 300) {
            throw new IllegalStateException("unsupported cache entry.");
        }
        return proxyResponse;
    }
}
