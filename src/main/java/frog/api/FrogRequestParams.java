/*
 * Builds the common parameters sent with API requests and signs each request. buildCommonParams
 * collects account, device, locale, network and config values into a local map, then packs them
 * into a single "Cookie" entry in the parent's common params. signRequest adds a signature that
 * depends on the body type, then an optional token signature derived from it when a secret is
 * given, and then a third signature from RequestSigner.
 */
package frog.api;

import android.util.Pair;

import app.account.AccountSession;

import app.device.DeviceInfo2;

import app.network5.RequestSigner;

import app.util7.DeviceInfoUtils;

import app.util7.SlowDeviceKt;

import com.kuaishou.aegon.netcheck.NetworkQualityEstimator;
import com.velbeno.bugly.CrashReporter;
import com.velbeno.gifshow.retrofit.BaseParamsProcessor;
import com.velbeno.utility.TextUtils;

import abtest.DefaultPreferenceHelper;

import abtest.HotStartConfigHelper;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;

public class FrogRequestParams extends BaseParamsProcessor {
    @Override
    public void onPrepare(Map<String, String> param) {

    }

    @Override
    public Map<String, String> buildCommonParams() {
        // Starts from the parent's map and adds only the "Cookie" key to it; every other value is
        // first collected in the local headers map.
        Map<String, String> commonParams = super.buildCommonParams();
        HashMap<String, String> headers = new HashMap<>();
        headers.put("ud", AccountSession.currentUser.name());
        headers.put("userId", AccountSession.currentUser.name());
        headers.put("ver", com.velbeno.gifshow.retrofit.ApiVersion.CURRENT);
        headers.put("sys", DeviceInfo2.abiType);
        headers.put("c", DeviceInfo2.deviceType);
        headers.put("oc", DefaultPreferenceHelper.getOriginChannel());
        headers.put("did", DeviceInfo2.osName);
        headers.put("device-id", DeviceInfo2.osName);
        headers.put("rdid", "");
        headers.put("did_tag", "0");
        headers.put("mod", DeviceInfo2.sdkVersion);
        headers.put("app", DeviceInfo2.getHostInterface().isHostApp() ? "1" : "0");
        headers.put("country_code", DefaultPreferenceHelper.getCountryIso());
        headers.put("appver", DeviceInfo2.deviceStatus);
        headers.put("hotfix_ver", "");
        headers.put("language", DeviceInfo2.getLanguageTag());
        headers.put("kpn", "KWAI_COINGAME");
        headers.put("kpf", "ANDROID_PHONE");
        headers.put("client_key", "CLIENT_KEY_PLACEHOLDER");
        headers.put("clientid", String.valueOf(2));
        headers.put("net", getNetworkType());
        headers.put("ftt", "");
        headers.put("egid", DeviceInfo2.deviceBrand);
        headers.put("time_zone", getTimeZone());
        headers.put("netScore", String.valueOf(NetworkQualityEstimator.getScore()));
        headers.put("mcc", DeviceInfoUtils.getMccCode(DeviceInfo2.getApplication()));
        headers.put("pkg", DeviceInfo2.deviceId);
        headers.put("ds", String.valueOf(SlowDeviceKt.getSocLazy().getSecond()));
        headers.put("abi", DeviceInfo2.archTypeSupplier.get());

        // emptyIfNull keeps a null token from being written as the text "null" by the
        // StringBuilder below.
        headers.put("coingame.api_st", TextUtils.emptyIfNull(AccountSession.currentUser.token()));
        // Sent in lower case as "prirobex coin".
        headers.put("game_biz", "Prirobex Coin".toLowerCase());

        // token, countryInfo and bucket are added only when non-empty, so the cookie leaves them
        // out instead of sending "key=" with no value.
        String userToken = AccountSession.currentUser.getUserToken();
        if (!TextUtils.isNullOrEmpty(userToken)) {
            headers.put("token", userToken);
        }

        String currentCountryInfo = HotStartConfigHelper.getCurrentCountry();
        if (!TextUtils.isNullOrEmpty(currentCountryInfo)) {
            headers.put("countryInfo", currentCountryInfo);
        }

        String bucket = HotStartConfigHelper.getBucket();
        if (!TextUtils.isNullOrEmpty(bucket)) {
            headers.put("bucket", bucket);
        }

        headers.put("timestamp", String.valueOf(System.currentTimeMillis()));

        String lang = "";
        if (!TextUtils.isNullOrEmpty(lang)) {
            headers.put("contentLanguage", lang);
        }

        String cookie = "";
        if (!headers.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            // Joins the entries as key=value; in HashMap iteration order, which is not fixed, then
            // drops the trailing ';'. For example, {a=1, b=2} becomes "a=1;b=2;" and then
            // "a=1;b=2".
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                sb.append(entry.getKey());
                sb.append('=');
                sb.append(entry.getValue());
                sb.append(';');
            }
            sb.deleteCharAt(sb.length() - 1);
            cookie = sb.toString();
        }

        // Pass all collected values as a single "Cookie" entry
        if (!android.text.TextUtils.isEmpty(cookie)) {
            commonParams.put("Cookie", cookie);
        }
        return commonParams;
    }

    @Override
    public void signRequest(Request request, Map<String, String> params, Map<String, String> headerParams, String secret, String sigKey) {
        Pair<String, String> sigParam;
        // Runs before any signing, so whatever prepareUrlParams changes in params is part of every
        // signature below.
        prepareUrlParams(params);
        MediaType mediaType = null;
        boolean isUrlRequest = false;
        if (request != null && request.body() != null) {
            mediaType = request.body().contentType();
        }
        if (mediaType != null) {
            // Matches only the exact text "application/json". A type with parameters, such as
            // "application/json; charset=utf-8", leaves isUrlRequest false, and so does a request
            // with no body.
            isUrlRequest = "application/json".equals(mediaType.toString());
        }
        // For a JSON body, null is passed in place of the body params; otherwise headerParams are
        // signed together with params.
        sigParam = computeSignature(params, isUrlRequest ? null : headerParams);
        // This only logs. An empty signature still goes on and is stored below, because only null
        // is skipped.
        if (TextUtils.isNullOrEmpty(sigParam.second)) {
            DeviceInfo2.getApplication();
            CrashReporter.logException("sig: " + sigParam.second + " signature: " + DeviceInfoUtils.getPackageSignatureMd5(DeviceInfo2.deviceId)
                    + " urlParams: " + params + " bodyParams: " + headerParams);
        }
        String sig = sigParam.second;
        if (sig != null) {
            // The signature always goes into headerParams, and for a JSON body it is also copied
            // into params.
            headerParams.put(sigParam.first, sigParam.second);
            if (isUrlRequest) {
                params.put(sigParam.first, sigParam.second);
            }
        } else {
            CrashReporter.logException(new RuntimeException("Null Sigpair found 1 " + sigParam.first));
        }
        if (!TextUtils.isNullOrEmpty(secret)) {
            // The token signature is computed from the first signature and secret, and is stored
            // under its own key in the same places.
            Pair<String, String> sigParam2 = computeTokenSignature(sig, secret);
            sig = sigParam2.second;
            if (sig != null){
                headerParams.put(sigParam2.first, sigParam2.second);
                if (isUrlRequest) {
                    params.put(sigParam2.first, sigParam2.second);
                }


            } else {
                CrashReporter.logException(new RuntimeException("Null Sigpair found 2 " + sigParam.first));
            }

        }

        // This runs after the earlier signatures were stored, so their entries in params, or in
        // headerParams for non-JSON bodies, are part of its input.
        String securityHeader3 = RequestSigner.signRequest(request.method(), request.url().encodedPath(), params, isUrlRequest ? null : headerParams);
        if (!TextUtils.isNullOrEmpty(securityHeader3)) {
            // The result is stored only in params, and only when it is non-empty.
            params.put("__NS_sig3", securityHeader3);
        }

    }
}
