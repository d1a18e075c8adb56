package com.velbeno.gifshow.retrofit;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Pair;

import app.device.DeviceInfo2;
import app.network5.RequestSigner;

import com.velbeno.retrofit.RetrofitConfig;
import com.velbeno.utility.AppContextHolder;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.Request;

/**
 * The request parameters of a service: common parameters (sent as headers), url parameters that
 * subclasses add in onPrepare, and the signatures: "sig" (MD5 of the sorted parameters),
 * "__NStokensig" (SHA-256 of sig and the user's secret) when there is a secret, and "__NS_sig3"
 * (RequestSigner's) in the url parameters.
 */
public class BaseParamsProcessor implements RetrofitConfig.Params {

    public static final String SIG = "sig";
    public static final String TOKEN_SIG = "__NStokensig";
    public static final String SIG3 = "__NS_sig3";

    /** Adds this service's parameters to the url parameters of a request. */
    public void onPrepare(Map<String, String> param) {
    }

    /** The parameters every request carries as headers. */
    public Map<String, String> buildCommonParams() {
        Map<String, String> params = new HashMap<>();
        params.put("ver", ApiVersion.CURRENT);
        params.put("did", DeviceInfo2.deviceId);
        return params;
    }

    /** The user's secret for the token signature, null when no one is signed in. */
    public String getSecret() {
        return null;
    }

    @Override
    public Map<String, String> getHeaders() {
        return buildCommonParams();
    }

    @Override
    public Map<String, String> getUrlParams() {
        Map<String, String> params = new HashMap<>();
        onPrepare(params);
        return params;
    }

    @Override
    public Map<String, String> getBodyParams() {
        return new HashMap<>();
    }

    @Override
    public void computeSignature(Request request, Map<String, String> urlParams, Map<String, String> bodyParams) {
        signRequest(request, urlParams, bodyParams, getSecret(), SIG);
    }

    /** Signs the parameters: sig and the token sig go into headerParams (the body fields). */
    public void signRequest(Request request, Map<String, String> params, Map<String, String> headerParams, String secret, String sigKey) {
        prepareUrlParams(params);
        Pair<String, String> sig = computeSignature(params, headerParams);
        headerParams.put(sig.first, sig.second);
        if (secret != null && !secret.isEmpty()) {
            Pair<String, String> tokenSig = computeTokenSignature(sig.second, secret);
            headerParams.put(tokenSig.first, tokenSig.second);
        }
        String sig3 = RequestSigner.signRequest(request.method(), request.url().encodedPath(), params, headerParams);
        if (sig3 != null && !sig3.isEmpty()) {
            params.put(SIG3, sig3);
        }
    }

    /** Takes earlier signatures off the url parameters, so a request is signed afresh. */
    public void prepareUrlParams(Map<String, String> params) {
        params.remove(SIG);
        params.remove(TOKEN_SIG);
        params.remove(SIG3);
    }

    /** "sig": MD5 (hex) of the sorted "key=value" of both maps, less keys starting with "__". */
    public Pair<String, String> computeSignature(Map<String, String> params, Map<String, String> headerParams) {
        List<String> pairs = new ArrayList<>();
        addPairs(pairs, params);
        addPairs(pairs, headerParams);
        Collections.sort(pairs);
        StringBuilder text = new StringBuilder();
        for (String pair : pairs) {
            text.append(pair);
        }
        return new Pair<>(SIG, hex("MD5", text.toString()));
    }

    public Pair<String, String> computeTokenSignature(String sig, String secret) {
        return new Pair<>(TOKEN_SIG, hex("SHA-256", sig + secret));
    }

    public String getNetworkType() {
        Context context = AppContextHolder.appContext;
        if (context == null) {
            return "UNKNOWN";
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE";
    }

    public String getTimeZone() {
        return TimeZone.getDefault().getID();
    }

    private static void addPairs(List<String> pairs, Map<String, String> params) {
        if (params == null) {
            return;
        }
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            if (key == null || key.startsWith("__") || SIG.equals(key)) {
                continue;
            }
            pairs.add(key + "=" + (entry.getValue() == null ? "" : entry.getValue()));
        }
    }

    private static String hex(String algorithm, String text) {
        try {
            byte[] digest = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
