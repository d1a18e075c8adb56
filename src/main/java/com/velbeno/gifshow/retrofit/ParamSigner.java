package com.velbeno.gifshow.retrofit;

import android.util.Pair;

import java.util.Map;

/**
 * Signs a request's url and body parameters as the common-parameter processor does: the "sig"
 * field and its value.
 */
public final class ParamSigner extends BaseParamsProcessor {

    public Pair<String, String> sign(Map<String, String> urlParams, Map<String, String> bodyParams) {
        return computeSignature(urlParams, bodyParams);
    }
}
