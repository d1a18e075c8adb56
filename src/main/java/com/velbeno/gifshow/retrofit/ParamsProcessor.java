package com.velbeno.gifshow.retrofit;

import java.util.Map;

import okhttp3.Request;

/**
 * Supplies a request's common parameters and headers, and signs it.
 */
public interface ParamsProcessor {

    /** Headers every request carries. */
    Map<String, String> getHeaders();

    /** Adds the common parameters to a request's parameters. */
    void addParams(Map<String, String> params);

    /** Adds the common body fields to a request's body fields. */
    void addBodyParams(Map<String, String> bodyParams);

    /**
     * Signs the request from its parameters, writing the signatures into signParams; secret is
     * the client salt of the signed-in user, null when there is none.
     */
    void sign(Request request, Map<String, String> params, Map<String, String> signParams, String secret, String sigKey);
}
