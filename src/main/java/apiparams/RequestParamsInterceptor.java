package apiparams;

import java.util.Map;

/**
 * Has the last word on each map a RequestParamsProvider builds; each default hook returns its input
 * unchanged.
 */
public class RequestParamsInterceptor {

    public Map<String, String> interceptBodyParams(Map<String, String> bodyParams) {
        return bodyParams;
    }

    public Map<String, String> interceptUrlParams(Map<String, String> urlParams) {
        return urlParams;
    }

    public Map<String, String> interceptCookieParams(Map<String, String> cookieParams) {
        return cookieParams;
    }

    public Map<String, String> interceptHeaders(Map<String, String> headers) {
        return headers;
    }
}
