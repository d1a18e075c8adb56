package apiparams;

import java.util.Map;

import app.sdk.params.CommonParamsAdapter;

import okhttp3.Request;

/**
 * The body, url, cookie and header params of one API's requests, read from the app's common
 * params; an optional interceptor rewrites each map and subBiz, when set, names the sub-business.
 */
public abstract class RequestParamsProvider {
    public final CommonParamsAdapter mParams;
    public RequestParamsInterceptor interceptor;
    public String subBiz;

    public RequestParamsProvider(CommonParamsAdapter params) {
        this.mParams = params;
    }

    public abstract Map<String, String> getBodyParams();

    public abstract Map<String, String> getUrlParams();

    public abstract Map<String, String> getCookieParams();

    public abstract Map<String, String> getHeaders();

    /** The params to send with the request; by default the given ones, unchanged. */
    public Map<String, String> processParams(Request request, Map<String, String> params) {
        return params;
    }

    /**
     * Entries are joined as "k=v" with ';', e.g. {did=1, x_st=t} gives "did=1;x_st=t"; an empty
     * map gives "".
     */
    public String buildCookie(Map<String, String> cookieParams) {
        StringBuilder cookie = new StringBuilder();
        for (Map.Entry<String, String> entry : cookieParams.entrySet()) {
            if (cookie.length() > 0) {
                cookie.append(';');
            }
            cookie.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return cookie.toString();
    }
}
