/*
 * Provides hooks that RequestParamsBuilder calls on each map it builds. Every default returns its
 * input map unchanged, so a subclass overrides only the hooks it needs, and whatever a hook
 * returns replaces the builder's map.
 */
package net.jalrenix;

import java.util.Map;

import okhttp3.Request;

public class ParamsInterceptor {

    public Map<String, String> interceptCookies(Map<String, String> cookies) {
        return cookies;
    }

    public Map<String, String> interceptHeaders(Map<String, String> headers) {
        return headers;
    }


    public Map<String, String> interceptBodyParams(Map<String, String> bodyParams) {
        return bodyParams;
    }


    public Map<String, String> interceptCommonParams(Map<String, String> commonParams) {
        return commonParams;
    }


    /**
     * The builder passes the common params as signedParams and its computed signature map as
     * existedValues; the default keeps the computed signatures.
     */
    public Map<String, String> interceptSignatureParams(Request request, Map<String, String> signedParams, Map<String, String> existedValues) {
        return existedValues;
    }
}
