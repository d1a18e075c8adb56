/*
 * Turns per-request network timing stats into API cost events, builds and synchronously sends a
 * signed form POST to the startup endpoint, and writes codec settings into a MediaFormat.
 * onRequestFinished reads a NetworkStats record, derives phase durations, checks the required
 * event fields and passes the event to the app-wide cost logger when one is set. buildRequest
 * gathers common query parameters and a form body with optional credentials and the install
 * referrer, signs both maps, applies any API host override and common headers, then executes the
 * call. The two MediaFormat helpers are static and share no state with the rest.
 */
package app.net;

import android.media.MediaFormat;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Pair;

import app.maintenance.HeaderUtils;
import app.maintenance.HostConfig;
import app.maintenance.HttpClientProvider;
import app.maintenance.NetworkClient;

import com.kwai.middleware.azeroth.logger.ApiCostDetailStatEvent;
import com.kwai.middleware.azeroth.logger.AutoValue_ApiCostDetailStatEvent;
import com.kwai.middleware.azeroth.logger.EventLogger;
import com.velbeno.gifshow.retrofit.ParamSigner;
import com.velbeno.utility.TextUtils;

import app.auth.AuthManager;

import app.util.ErrorLogger;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import abtest.DefaultPreferenceHelper;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import app.stats.RequestStatsListener;
import app.netstats.NetworkStats;

import app.measurement.MeasurementFlags;

import configs.ConfigSource;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import env.AppEnvInfo;
import app.network5.LogEndpoints;
import app.safemode2.SafeModeConfiguration;
import app.text.KotlinStrings;

public class ApiClient implements ApiCallback, RequestStatsListener, ConfigSource {

    public static ApiClient sInstance;
    /**
     * Created eagerly when the class loads, so every caller of INSTANCE shares this one object.
     */
    public static final ApiClient INSTANCE = new ApiClient();

    /**
     * Returns the current measurement flags value, read from the supplier on each call rather than
     * cached here.
     */
    @Override
    public Object getConfig() {
        return MeasurementFlags.SUPPLIER.get().value();
    }

    /**
     * Called with one request's timing stats; does nothing when no API cost logger is registered,
     * otherwise converts the timestamps into durations and logs one cost event.
     */
    @Override
    public void onRequestFinished(NetworkStats stats) {
        EventLogger eventLogger = AppEnvInfo.apiCostLogger;
        if (eventLogger != null) {
            ApiCostDetailStatEvent.Builder eventBuilder = ApiCostDetailStatEvent.builder();
            int httpCode = stats.httpCode;
            // The builder from builder() is treated as the generated implementation so its fields
            // can be written directly; any other builder type throws ClassCastException here.
            AutoValue_ApiCostDetailStatEvent.Builder builder = (AutoValue_ApiCostDetailStatEvent.Builder) eventBuilder;
            builder.httpCode = Integer.valueOf(httpCode);
            builder.taskStart = Long.valueOf(stats.taskStart);
            builder.dnsStart = Long.valueOf(stats.dnsStart);
            builder.errorCode = stats.errorCode;
            long dnsEnd = stats.dnsEnd;
            long dnsStart = stats.dnsStart;
            // Each cost is set only when its end is strictly after its start, so a phase that was
            // skipped or not recorded leaves its cost null; for example dnsStart 100 and dnsEnd
            // 130 give dnsCost 30, while equal values leave it unset.
            if (dnsEnd > dnsStart) {
                builder.dnsCost = Long.valueOf(dnsEnd - dnsStart);
            }
            builder.connectEstablishStart = Long.valueOf(stats.connectStart);
            long connectEnd = stats.connectEnd;
            long connectStart = stats.connectStart;
            if (connectEnd > connectStart) {
                builder.connectEstablishCost = Long.valueOf(connectEnd - connectStart);
            }
            long requestEnd = stats.requestEnd;
            long requestStart = stats.requestStart;
            if (requestEnd > requestStart) {
                builder.requestCost = Long.valueOf(requestEnd - requestStart);
            }
            // Waiting time is measured from requestStart to responseStart, so it includes the time
            // spent sending: requestStart 200 and responseStart 260 give 60.
            long responseStart = stats.responseStart;
            long waitStart = stats.requestStart;
            if (responseStart > waitStart) {
                builder.waitingResponseCost = Long.valueOf(responseStart - waitStart);
            }
            long responseEnd = stats.responseEnd;
            long responseBegin = stats.responseStart;
            if (responseEnd > responseBegin) {
                builder.responseCost = Long.valueOf(responseEnd - responseBegin);
            }

            builder.requestStart = Long.valueOf(stats.requestStart);
            builder.responseStart = Long.valueOf(stats.responseStart);
            builder.requestSize = stats.requestSize;
            builder.responseSize = stats.responseSize;
            // Total cost is taken against elapsedRealtime, so it is meaningful only if taskStart
            // came from that same clock; it is set on every call, even when the difference is
            // negative.
            builder.totalCost = Long.valueOf(SystemClock.elapsedRealtime() - stats.taskStart);
            builder.eventSource = "statistics_event_listener";
            String errorMessage = stats.errorMessage;
            // A null error message leaves the builder's existing value in place instead of
            // overwriting it.
            if (errorMessage != null) {
                builder.errorMessage = errorMessage;
            }

            // The request id is the wall-clock time in milliseconds at the moment of logging.
            builder.apiRequestId = Long.valueOf(System.currentTimeMillis());
            // HttpUrl.get throws on a malformed or non-http(s) URL; the exception is logged and
            // url, host and requestTag stay unset, which does not stop the event because none of
            // them is in the required check below.
            try {
                HttpUrl parse = HttpUrl.get(stats.url);
                builder.url = parse.toString();
                builder.host = parse.host();
                builder.requestTag = stats.tag;
            } catch (Exception e) {
                AppEnvInfo.logger.logError("", "", e);
            }
            // Collects the name of each required property that is still null; any entry aborts
            // with IllegalStateException before anything is logged. Fields this method never
            // writes, such as keepAlive, proxyUsed, ratio and the four byte counters, pass only if
            // builder() already filled them, and a null errorCode, requestSize or responseSize
            // from the stats also fails here.
            StringBuilder missing = new StringBuilder();
            if (builder.httpCode == null) {
                missing.append(" httpCode");
            }
            if (builder.errorCode == null) {
                missing.append(" errorCode");
            }
            if (builder.keepAlive == null) {
                missing.append(" keepAlive");
            }
            if (builder.dnsStart == null) {
                missing.append(" dnsStart");
            }
            if (builder.dnsCost == null) {
                missing.append(" dnsCost");
            }
            if (builder.connectEstablishStart == null) {
                missing.append(" connectEstablishStart");
            }
            if (builder.connectEstablishCost == null) {
                missing.append(" connectEstablishCost");
            }
            if (builder.requestStart == null) {
                missing.append(" requestStart");
            }
            if (builder.requestCost == null) {
                missing.append(" requestCost");
            }
            if (builder.requestSize == null) {
                missing.append(" requestSize");
            }
            if (builder.responseStart == null) {
                missing.append(" responseStart");
            }
            if (builder.responseCost == null) {
                missing.append(" responseCost");
            }
            if (builder.responseSize == null) {
                missing.append(" responseSize");
            }
            if (builder.waitingResponseCost == null) {
                missing.append(" waitingResponseCost");
            }
            if (builder.totalCost == null) {
                missing.append(" totalCost");
            }
            if (builder.proxyUsed == null) {
                missing.append(" proxyUsed");
            }
            if (builder.ratio == null) {
                missing.append(" ratio");
            }
            if (builder.bytesToSend == null) {
                missing.append(" bytesToSend");
            }
            if (builder.bytesSent == null) {
                missing.append(" bytesSent");
            }
            if (builder.bytesToReceive == null) {
                missing.append(" bytesToReceive");
            }
            if (builder.bytesReceived == null) {
                missing.append(" bytesReceived");
            }
            if (builder.taskStart == null) {
                missing.append(" taskStart");
            }
            if (builder.apiRequestId == null) {
                missing.append(" apiRequestId");
            }
            if (!missing.toString().isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The event is built straight from the builder fields in constructor order, with the
            // final argument passed as null.
            eventLogger.logApiCost(new AutoValue_ApiCostDetailStatEvent(builder.url, builder.host, builder.httpCode, builder.errorDomain, builder.errorCode, builder.keepAlive, builder.dnsStart, builder.dnsCost, builder.connectEstablishStart, builder.connectEstablishCost, builder.requestStart, builder.requestCost, builder.requestSize, builder.responseStart, builder.responseCost, builder.responseSize, builder.waitingResponseCost, builder.totalCost, builder.proxyUsed, builder.ratio, builder.errorMessage, builder.extraInfo, builder.bytesToSend, builder.bytesSent, builder.bytesToReceive, builder.bytesReceived, builder.taskStart, builder.eventSource, builder.sourceExtra, builder.apiRequestId, builder.requestTag, builder.customData, null));
        }
    }

    /**
     * Builds a signed form POST to the startup endpoint and runs it on the calling thread,
     * returning the OkHttp Response, which the caller must close, or null when no client or call
     * is available; network failures surface as IOException.
     */
    public static final Response buildRequest(SafeModeConfiguration safeModeConfiguration, String str) throws UnsupportedEncodingException, IOException {
        boolean needTokens;
        String credential;
        HashMap<String, String> urlParams = new HashMap<>();
        // Common query parameters go into urlParams; they end up both in the query string and in
        // the signature input.
        HeaderUtils.fillCommonParams(urlParams, safeModeConfiguration, "requestConfig");
        // The body starts with the OS and client key; credentials and the install referrer are
        // added below, all before signing.
        HashMap<String, String> bodyParams = ErrorLogger.hashMapOf("os", "android", "client_key", "YOUR_CLIENT_KEY");
        // The configuration passed in must be a HostConfig, otherwise this cast throws
        // ClassCastException.
        HostConfig hostConfig = (HostConfig) safeModeConfiguration;
        // Credentials are sent when a token exists, or when both the api_st and the pass token are present.
        if (!hostConfig.isGooglePlay) {
            // Any exception while reading stored credentials counts as having none, so the request
            // still goes out without them.
            try {
                if (TextUtils.isEmpty(AuthManager.instance.getToken())) {
                    if (TextUtils.isEmpty(AuthManager.instance.getString("coingame.api_st", ""))) {
                        needTokens = false;
                    } else if (TextUtils.isEmpty(AuthManager.instance.getString("gifshow_pass_token", ""))) {
                        needTokens = false;
                    } else {
                        needTokens = true;
                    }
                } else {
                    needTokens = true;
                }
            } catch (Exception unused) {
                needTokens = false;
            }
        } else {
            needTokens = false;
        }
        // Each credential is read in its own try block and added only when non-empty, so a failure
        // or blank value drops just that one field.
        if (needTokens) {
            try {
                if (hostConfig.isGooglePlay) {
                    credential = "";
                } else {
                    credential = AuthManager.instance.getToken();
                }
            } catch (Exception unused) {
                credential = "";
            }
            if (!android.text.TextUtils.isEmpty(credential)) {
                bodyParams.put("token", credential);
            }
            try {
                if (hostConfig.isGooglePlay) {
                    credential = "";
                } else {
                    // The salt falls back from gifshow_api_client_salt to token_client_salt when
                    // the first is empty.
                    String string = AuthManager.instance.getString("gifshow_api_client_salt", "");
                    if (TextUtils.isEmpty(string)) {
                        string = AuthManager.instance.getString("token_client_salt", "");
                    }
                    credential = string;
                }
            } catch (Exception unused) {
                credential = "";
            }
            if (!android.text.TextUtils.isEmpty(credential)) {
                bodyParams.put("client_salt", credential);
            }
            try {
                if (hostConfig.isGooglePlay) {
                    credential = "";
                } else {
                    credential = AuthManager.instance.getString("gifshow_pass_token", "");
                }
            } catch (Exception unused) {
                credential = "";
            }
            if (!android.text.TextUtils.isEmpty(credential)) {
                bodyParams.put("passToken", credential);
            }
            try {
                if (hostConfig.isGooglePlay) {
                    credential = "";
                } else {
                    credential = AuthManager.instance.getString("coingame.api_st", "");
                }
            } catch (Exception unused) {
                credential = "";
            }
            if (!android.text.TextUtils.isEmpty(credential)) {
                bodyParams.put("coingame.api_st", credential);
            }
        }
        // This flag is sent on every request, whatever the credential outcome.
        bodyParams.put("inject_kwai_force_login", "false");
        // The key is recorded as accessed before the referrer preference is read.
        DefaultPreferenceHelper.accessedKeys.add("InstallReferrer");
        String installReferrer = DefaultPreferenceHelper.preferences.getString("install_referrer", "");
        // An empty referrer leaves gp_referer out of the body.
        if (!TextUtils.isEmpty(installReferrer)) {
            bodyParams.put("gp_referer", installReferrer);
        }
        SimpleArrayMap paramCopy = new ArrayMap<>();
        ArrayList queryParts = new ArrayList();
        // Each query part is key=value with the value URL-encoded as UTF-8 and the key used as is;
        // a null value yields key= with nothing after it. For example ver mapped to 1.2 b becomes
        // ver=1.2+b. Parts follow HashMap iteration order, not insertion order.
        for (Map.Entry<String, String> entry : urlParams.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            StringBuilder part = new StringBuilder();
            part.append(key);
            part.append('=');
            part.append(value == null ? "" : URLEncoder.encode(value, "utf-8"));
            queryParts.add(part.toString());
            paramCopy.put(key, value);
        }
        // The signature is computed only after every body parameter is in place; it yields a
        // parameter name and value that are appended as the last form field, so a body field added
        // after this point would not be part of the signed input.
        Pair<String, String> signature = new ParamSigner().sign(urlParams, bodyParams);
        String query = android.text.TextUtils.join("&", queryParts);
        String baseUrl = LogEndpoints.startupUrl;
        // A non-empty host override replaces the host text parsed from the startup URL with the
        // override; an empty override keeps the URL as configured.
        String apiHost = NetworkClient.API_HOST_SUPPLIER.get();
        if (!TextUtils.isEmpty(apiHost)) {
            String host = Uri.parse(baseUrl).getHost();
            baseUrl = KotlinStrings.replace(baseUrl, host, apiHost, false, 4);
        }
        // A null or empty base URL becomes empty, so the request URL is then just the question
        // mark followed by the query.
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = "";
        }
        String requestUrl = baseUrl + "?" + query;
        Request.Builder builder = new Request.Builder();
        FormBody.Builder formBuilder = new FormBody.Builder();
        // Null body values are skipped rather than sent as empty fields.
        for (Map.Entry bodyEntry : bodyParams.entrySet()) {
            String paramValue = (String) bodyEntry.getValue();
            if (paramValue != null) {
                formBuilder.add((String) bodyEntry.getKey(), paramValue);
            }
        }
        formBuilder.add(signature.first, signature.second);
        builder.post(formBuilder.build());
        // Common headers are added after the body; buildHeaders must return an ArrayMap for this
        // cast, and a null header value is skipped.
        for (Map.Entry header : (Set<Map.Entry>) ((ArrayMap) HeaderUtils.buildHeaders()).entrySet()) {
            String headerValue = (String) header.getValue();
            if (headerValue != null) {
                builder.addHeader((String) header.getKey(), headerValue);
            }
        }

        builder.url(requestUrl);
        // A missing client or call makes the method return null instead of throwing, so callers
        // must check for null.
        OkHttpClient client = HttpClientProvider.getClient();
        if (client != null) {
            Call call = client.newCall(builder.build());
            if (call != null) {
                // execute() blocks until the response headers arrive and throws IOException on
                // network failure.
                return call.execute();
            }
        }
        return null;
    }

    /**
     * Stores each byte array as codec-specific data under csd-0, csd-1 and so on by list position;
     * two arrays give csd-0 and csd-1. Every element must be a byte[], and ByteBuffer.wrap shares
     * the array rather than copying it, so later changes to an array show in the format.
     */
    public static void setCodecSpecificData(MediaFormat mediaFormat, List list) {
        for (int index = 0; index < list.size(); index++) {
            byte[] data = (byte[]) list.get(index);
            StringBuilder keyBuilder = new StringBuilder(15);
            keyBuilder.append("csd-");
            keyBuilder.append(index);
            mediaFormat.setByteBuffer(keyBuilder.toString(), ByteBuffer.wrap(data));
        }
    }

    /**
     * Writes the integer only when it is not -1, which serves as the unset marker; 0 is written,
     * while -1 leaves any existing value under that key untouched.
     */
    public static void setIntegerIfSet(MediaFormat mediaFormat, String str, int value) {
        if (value != -1) {
            mediaFormat.setInteger(str, value);
        }
    }
}
