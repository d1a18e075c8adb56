/*
 * Builds the header, cookie, common-parameter and signature maps for each HTTP request from device
 * and app values read through the inherited params object. Each map is a LinkedHashMap, so entries
 * keep the order in which they are added. When an interceptor is set, it gets the last word on
 * every map. getHeaders builds the Cookie header from getCookies and buildCookieString only when
 * no interceptor is set. signRequest computes a client signature and then a __NS_sig3 value over
 * the request's method, its encoded path and the common params.
 */
package net.jalrenix;

import android.os.SystemClock;

import app.sdk.params.CommonParamsAdapter;
import azeroth.AppEnvInfo;
import azeroth.Azeroth;
import config.AzerothConfig;
import fenvelio.EngineTypeChecker;
import device.BaseRequestParams;
import permission.PermissionUtils;
import signing.RequestSigner;

import com.dranorix.security.MXSec;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import okhttp3.Request;

public class RequestParamsBuilder extends BaseRequestParams {
    public final CommonParamsAdapter context;
    /**
     * Null means the built maps are used as they are; when set after construction, each getter
     * hands its map through the matching hook.
     */
    public ParamsInterceptor interceptor;
    /**
     * Added as the "subBiz" common param only when non-null; the cookie name uses
     * params.getServiceId() instead.
     */
    public String subBiz;

    public RequestParamsBuilder(CommonParamsAdapter context) {
        super(context);
        this.context = context;
    }

    /**
     * Bodyparams
     *
     * @return Map<String, String>
     */
    @Override
    public Map<String, String> getBodyParams() {
        // Starts empty, so only an interceptor can add body parameters.
        Map<String, String> bodyParams = new LinkedHashMap<>();
        if (interceptor != null) {
            bodyParams = interceptor.interceptBodyParams(bodyParams);
        }
        return bodyParams;
    }

    /**
     * Headers
     *
     * @return Map<String, String>
     */
    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("Accept-Language", params.getLanguage());
        // Milliseconds since boot serve as the request id, so two requests built in the same
        // millisecond share one id.
        headers.put("X-REQUESTID", String.valueOf(SystemClock.elapsedRealtime()));
        headers.put("Connection", "keep-alive");
        // With an interceptor set, no Cookie header is added here; the interceptor's returned map
        // is used as is.
        if (interceptor != null) {
            headers = interceptor.interceptHeaders(headers);
        } else {
            CharSequence cookieStr = buildCookieString(getCookies());
            if (cookieStr != null && (cookieStr.length() > 0)) {
                headers.put("Cookie", cookieStr.toString());
            }
        }
        return headers;
    }

    public Map<String, String> getCookies() {
        Map<String, String> cookies = new LinkedHashMap<>();
        CharSequence userId = params.getServiceToken();
        String subBiz = params.getServiceId();

        cookies.put("did", params.getDeviceId());

        // The token cookie is added only when both the service token and the service id are
        // non-empty; a service id "svc" gives the cookie name "svc_st".
        boolean shouldPutToken = userId.length() > 0 && subBiz.length() > 0;
        if (shouldPutToken) {
            cookies.put(subBiz + "_st", userId.toString());
        }

        if (interceptor != null) {
            cookies = interceptor.interceptCookies(cookies);
        }

        return cookies;
    }

    /**
     * CommonParams
     *
     * @return Map<String, String>
     */
    @Override
    public Map<String, String> getCommonParams() {
        Map<String, String> commonParams = new LinkedHashMap<>();
        commonParams.put("kpn", params.getProductName());
        commonParams.put("kpf", params.getPlatform());
        commonParams.put("appver", params.getAppVersion());
        commonParams.put("ver", params.getVersion());
        commonParams.put("gid", params.getGlobalId());

        CharSequence deviceId = params.getDeviceId();
        // An empty device id throws IllegalArgumentException, so the device id must be available
        // before any request is built.
        if (deviceId.length() == 0) {
            throw new IllegalArgumentException("The device id cannot be null or empty.");
        }
        commonParams.put("did", deviceId.toString());
        commonParams.put("userId", params.getUserId());


        // Latitude and longitude are sent only when fine location permission is granted.
        boolean isNetworkProvider = PermissionUtils.hasPermission(AppEnvInfo.INSTANCE.getContext(), "android.permission.ACCESS_FINE_LOCATION");
        if (isNetworkProvider) {
            String lat = String.valueOf(params.getLatitude());
            String lon = String.valueOf(params.getLongitude());
            // Throws NullPointerException, before lat and lon are added, if the adapter's
            // commonParams is null.
            Objects.requireNonNull(context.commonParams);
            commonParams.put("lat", lat);
            commonParams.put("lon", lon);
        }

        commonParams.put("mod", params.getModel());
        commonParams.put("net", EngineTypeChecker.getNetworkType(params.getContext()));
        commonParams.put("os", "android");

        String channel = params.getChannel();
        commonParams.put("c", channel);
        commonParams.put("language", params.getLanguage());
        commonParams.put("countryCode", params.getCountryCode());

        commonParams.put("sys", params.getSystemVersion());

        if (subBiz != null) {
            commonParams.put("subBiz", subBiz);
        }


        // The interceptor's returned map replaces the built one, so it can drop any of the
        // standard keys.
        if (interceptor != null) {
            commonParams = interceptor.interceptCommonParams(commonParams);
        }
        return commonParams;
    }


    public final String buildCookieString(Map<String, String> cookieMap) {
        // Returning early matters: on an empty map the builder would be empty and deleteCharAt(-1)
        // would throw.
        if (cookieMap.isEmpty()) {
            return "";
        }
        StringBuilder cookieStringBuilder = new StringBuilder();
        for (Map.Entry<String, String> entry : cookieMap.entrySet()) {
            String k = entry.getKey();
            String v = entry.getValue();
            cookieStringBuilder.append(k).append('=').append(v).append(";");
        }
        // Drops the trailing separator, so {did=abc, svc_st=tok} becomes "did=abc;svc_st=tok",
        // with no spaces.
        cookieStringBuilder.deleteCharAt(cookieStringBuilder.length() - 1);
        String cookie = cookieStringBuilder.toString();
        return cookie;
    }


    /**
     * @param uri 请求路径
     */
    @Override
    public void prepareRequest(String uri, Map<String, String> commonParamMap) {
        ((AzerothConfig.InitParamsImpl) Azeroth.Holder.INSTANCE.getInitParams()).createNetworkProvider();
    }

    /**
     * A null login security value is signed as "". An empty client signature leaves out
     * __clientSign, but an empty __NS_sig3 aborts the request.
     */
    @Override
    public Map<String, String> signRequest(Request request, Map<String, String> commonParams) {
        // 签名字段
        Map<String, String> signatureParams = new LinkedHashMap<>();

        String loginSecurity = ((AzerothConfig.LoginConfig) AppEnvInfo.INSTANCE.getConfig().loginConfig).getLoginSecurity();
        String clientSign = computeClientSign(request, commonParams,
                loginSecurity == null ? "" : loginSecurity);
        if (clientSign.length() > 0) {
            signatureParams.put("__clientSign", clientSign);
        }

        Objects.requireNonNull(context);
        ((AzerothConfig.InitParamsImpl) Azeroth.Holder.INSTANCE.getInitParams()).createNetworkProvider();

        String method = request.method();

        // Uses the percent-encoded path, so the string that gets signed matches the path as it is
        // sent on the wire.
        String path = request.url().encodedPath();
        String stringBuilderToBeSigned = RequestSigner.buildStringToSign(method, path, commonParams, null);
        MXSec self = MXSec.get();
        String __NSsig3 = self.getMXWrapper().getSigner().atlasSign("azeroth", "YOUR_ATLAS_APP_KEY", 0, stringBuilderToBeSigned);
        // Throws IllegalStateException rather than sending a request without __NS_sig3.
        if (__NSsig3.length() <= 0) {
            throw new IllegalStateException("麻烦联系安全组王明，升级或者接入KWSecuritySDK:3.9.1.4 + 版本，以便完成__NS_sig3的计算流程");
        }
        signatureParams.put("__NS_sig3", __NSsig3);
        if (interceptor != null) {
            // The interceptor receives the built signature map, and whatever it returns becomes
            // the request's signature params.
            signatureParams = interceptor.interceptSignatureParams(request, commonParams, signatureParams);
        }
        return signatureParams;
    }
}
