package com.velbeno.gifshow.webview.yoda.bridge.function.component;

import java.util.Map;

import io.reactivex.Observable;
import network.ApiResponse;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The app's API calls a web page makes through the app (network.proxyRequest): the page's url,
 * values and headers are sent as given, and the answer's text comes back for the page.
 */
public interface WebApiProxyService {
    @GET
    Observable<ApiResponse<String>> proxyGet(@Url String url, @QueryMap Map<String, String> query,
            @HeaderMap Map<String, String> headers);

    /** The values go as a JSON body, the type the page's call sends by default. */
    @POST
    Observable<ApiResponse<String>> proxyPost(@Url String url, @Body Map<String, String> data,
            @HeaderMap Map<String, String> headers);

    /** A GET with only the url's own query (a page's preloaded API). */
    @GET
    Observable<ApiResponse<String>> proxyGet(@Url String url, @HeaderMap Map<String, String> headers);

    /** A POST of body text as it is (JSON or form text; the headers' Content-Type names which). */
    @POST
    Observable<ApiResponse<String>> proxyPost(@Url String url, @Body String body,
            @HeaderMap Map<String, String> headers);
}
