/*
 * Builds the body, URL, cookie and header maps for a request from one shared ProtoModel. Each
 * getter copies the model's map into a new mutable map, or for cookies fills a fresh one, so edits
 * here never reach the model. An interceptor inherited from RequestParamsProvider, when set, gets
 * the last word on each map. Headers depend on the cookie map: without an interceptor, getHeaders
 * calls getCookieParams and folds the result into a Cookie header.
 */
package app.sdk.params;

import java.util.LinkedHashMap;
import java.util.Map;

import apiparams.RequestParamsInterceptor;
import apiparams.RequestParamsProvider;

import kotlin.collections.MapsKt;

import model.ProtoModel;

import okhttp3.Request;

public final class ApiRequestParams extends RequestParamsProvider {
    public final ProtoModel baseApiParams;

    public ApiRequestParams(CommonParamsAdapter extractor, ProtoModel baseApiParams) {
        super(extractor);
        this.baseApiParams = baseApiParams;
    }

    @Override
    public Map<String, String> getBodyParams() {
        Map<String, String> params = MapsKt.toMutableMap(this.baseApiParams.getBodyParams());
        RequestParamsInterceptor interceptor = this.interceptor;
        return interceptor != null ? interceptor.interceptBodyParams(params) : params;
    }

    @Override
    public Map<String, String> getUrlParams() {
        Map<String, String> params = MapsKt.toMutableMap(this.baseApiParams.getUrlParams());
        String subBiz = this.subBiz;
        if (subBiz != null) {
            // The inherited subBiz is added only when non-null and replaces any "subBiz" entry the
            // model supplied.
            params.put("subBiz", subBiz);
        }
        RequestParamsInterceptor interceptor = this.interceptor;
        return interceptor != null ? interceptor.interceptUrlParams(params) : params;
    }

    @Override
    public Map<String, String> getCookieParams() {
        Map<String, String> params = new LinkedHashMap<>();
        // Cookies are written by the model into the map rather than copied from one it returns.
        this.baseApiParams.fillCookieParams(params);
        RequestParamsInterceptor interceptor = this.interceptor;
        return interceptor != null ? interceptor.interceptCookieParams(params) : params;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = MapsKt.toMutableMap(this.baseApiParams.getHeaders());
        RequestParamsInterceptor interceptor = this.interceptor;
        // An interceptor, when set, takes over the headers and no Cookie header is added here.
        if (interceptor != null) {
            return interceptor.interceptHeaders(headers);
        }
        String cookie = buildCookie(getCookieParams());
        // A null or empty cookie string adds no Cookie header, so an empty cookie map leaves the
        // headers as the model gave them.
        if (cookie != null) {
            if (cookie.length() > 0) {
                headers.put("Cookie", cookie);
            }
        }
        return headers;
    }

    @Override
    public Map<String, String> processParams(Request request, Map<String, String> map) {
        // Adds nothing; the parent's processing is used unchanged.
        return super.processParams(request, map);
    }
}
