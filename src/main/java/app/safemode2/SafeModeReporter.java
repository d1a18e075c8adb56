/*
 * Builds safe-mode exception reports and posts them to a log collection endpoint.
 * createExceptionEvent wraps a message and type in a ReportEvent with a new session id and a
 * common package of identity, device, app, network and time-zone data, caching the ISP and time
 * zone on the shared commonPackageGenerator. buildBatchEvent gathers events into a batch and
 * restamps their times. upload turns the batch into protobuf bytes, gzips them, signs the query
 * parameters and posts the bytes synchronously. commonPackageGenerator must be set before
 * createExceptionEvent runs, because it is dereferenced without a null check.
 */
package app.safemode2;

import android.net.Uri;
import android.text.TextUtils;

import app.auth.AuthManager;
import app.device.DeviceInfo2;
import app.device.HostInterface;
import app.maintenance.HeaderUtils;
import app.maintenance.HostConfig;
import app.maintenance.NetworkClient;
import app.network5.LogEndpoints;
import app.startup3.SafeMode;

import androidx.collection.ArrayMap;

import com.google.gson.JsonObject;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.client.log.packages.nano.ClientLog;
import com.velbeno.gifshow.init.utils.GzipUtils;
import com.velbeno.gifshow.retrofit.BaseParamsProcessor;
import com.velbeno.utility.NetworkUtils;
import com.velbeno.utility.StringUtils2;

import proto.AppPackage;
import proto.CommonPackage;
import proto.DevicePackage;
import proto.IdentityPackage;
import proto.LocationPackage;
import proto.NetworkPackage;
import proto.TimePackage;

import digest.ExtentionsKt;

import drm.ErrorLogger;


import proto.ProtoEncoder;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class SafeModeReporter {

    /**
     * Configuration read by upload and cast to HostConfig before it reaches the network client; an
     * object of another type makes that cast throw, and the exception is rethrown to the caller.
     */
    public static SafeModeConfiguration safeModeConfiguration;
    /**
     * Shared generator whose configuration and device info feed every event; createExceptionEvent
     * writes its isp, ispRetryCount and timeZone fields, so those values carry over between calls.
     */
    public static CommonPackageGenerator commonPackageGenerator;

    /**
     * Each call stamps the current time and a fresh random session id, and turns a null message
     * into an empty string. The event is tagged with service "PerfSDK", sub-business "safe_mode"
     * and the global attribute from_azeroth=1.
     */
    public static final ClientLog.ReportEvent createExceptionEvent(String message, int type) {
        ClientEvent.ExceptionEvent exceptionEvent = new ClientEvent.ExceptionEvent();
        exceptionEvent.message = com.google.common.base.Strings.nullToEmpty(message);
        exceptionEvent.type = type;
        String displayName = "";
        exceptionEvent.flag = "";
        exceptionEvent.androidPatchBaseVersion = "";

        ClientEvent.EventPackage eventPackage = new ClientEvent.EventPackage();
        eventPackage.exceptionEvent = exceptionEvent;
        ClientLog.ReportEvent event = new ClientLog.ReportEvent();
        event.clientTimestamp = System.currentTimeMillis();
        event.eventId = "safemode_event_id";
        event.eventPackage = eventPackage;
        event.sessionId = UUID.randomUUID().toString();
        JsonObject globalAttr = ErrorLogger.createJsonObject("from_azeroth", "1");
        CommonPackageGenerator generator = commonPackageGenerator;
        CommonPackage commonPackage = new CommonPackage();
        commonPackage.serviceName = "PerfSDK";
        commonPackage.subBiz = "safe_mode";
        commonPackage.needEncrypt = false;
        commonPackage.h5ExtraAttr = "";
        globalAttr.has("from_azeroth");
        commonPackage.globalAttr = globalAttr.toString();

        IdentityPackage identityPackage = new IdentityPackage();
        // User id, device id, user flag and channel all come from this HostConfig view of the
        // generator's configuration.
        HostConfig config = (HostConfig) generator.safeModeConfiguration;
        Number userId = config.getUserId();
        Number defaultUserId = 0L;
        // A null user id is reported as 0.
        identityPackage.userId = (userId == null ? defaultUserId : userId).longValue();
        // The key of the resolved pair becomes the device id and the value becomes the user flag;
        // a null pair gives fixed fallback strings, and null fields become empty strings.
        HostInterface.KeyValue identity = HostConfig.resolveDid(config.isGooglePlay);
        String deviceId;
        if (identity != null) {
            deviceId = identity.key;
        } else {
            deviceId = "custom_did";
        }
        identityPackage.deviceId = deviceId == null ? "" : deviceId;
        HostInterface.KeyValue flagIdentity = HostConfig.resolveDid(config.isGooglePlay);
        String userFlag;
        if (flagIdentity != null) {
            userFlag = flagIdentity.value;
        } else {
            userFlag = "custom_user_flag";
        }
        identityPackage.userFlag = userFlag == null ? "" : userFlag;
        commonPackage.identityPackage = identityPackage;
        commonPackage.devicePackage = (DevicePackage) generator.deviceInfo.getValue();

        AppPackage appPackage = new AppPackage();
        String versionName = DeviceInfo2.versionName;
        appPackage.versionName = versionName == null ? "" : versionName;
        appPackage.versionCode = DeviceInfo2.versionCode;
        String channel = config.getChannel();
        appPackage.channel = channel == null ? "" : channel;
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        appPackage.language = language == null ? "" : language;
        appPackage.platform = 1;
        appPackage.product = 42;
        String packageName = DeviceInfo2.getApplication().getPackageName();
        appPackage.packageName = packageName == null ? "" : packageName;
        String buildType = "release";
        boolean isDebug = buildType.equals("debug");
        // buildType is fixed to "release", so the nested conditional yields 3; "debug" would give
        // 1 and any other string 0.
        appPackage.buildType = !isDebug ? !buildType.equals("release") ? 0 : 3 : 1;
        appPackage.container = "";
        commonPackage.appPackage = appPackage;

        NetworkPackage networkPackage = new NetworkPackage();
        // The raw type is remapped. 1 and 2 keep their values, 3 becomes 6, 4 becomes 5, 5 becomes
        // 4 and 7 stays 7. 6 keeps the starting value 3, and any other value becomes 0.
        int networkType = 3;
        switch (network.NetworkUtils.getNetworkType(DeviceInfo2.getApplication())) {
            case 1:
                networkType = 1;
                break;
            case 2:
                networkType = 2;
                break;
            case 3:
                networkType = 6;
                break;
            case 4:
                networkType = 5;
                break;
            case 5:
                networkType = 4;
                break;
            case 6:
                break;
            case 7:
                networkType = 7;
                break;
            default:
                networkType = 0;
                break;
        }
        networkPackage.type = networkType;
        String currentIsp = generator.isp;
        // Look the operator up again while it is unknown, at most five times.
        if ((currentIsp == null || currentIsp.length() == 0) && generator.ispRetryCount.get() < 5) {
            generator.isp = NetworkUtils.getIspName();
            generator.ispRetryCount.incrementAndGet();
        }
        // Read back from the generator, so an ISP cached by an earlier call is reused without
        // another lookup.
        String isp = generator.isp;
        networkPackage.isp = isp == null ? "" : isp;
        commonPackage.networkPackage = networkPackage;

        LocationPackage locationPackage = new LocationPackage();
        // The location package is attached with no fields set.
        commonPackage.locationPackage = locationPackage;

        TimePackage timePackage = new TimePackage();
        String timeZone = generator.timeZone;
        // The time-zone string is built once and cached on the generator, and later calls reuse it
        // unchanged.
        if (timeZone == null || timeZone.length() == 0) {
            TimeZone zone = TimeZone.getDefault();
            StringBuilder builder = new StringBuilder();
            if (zone != null) {
                try {
                    // Asks for the short, non-daylight name. The cached string is that name, a
                    // space and the zone ID, for example "PST America/Los_Angeles". If the lookup
                    // throws or returns null, the string starts with a space.
                    String name = zone.getDisplayName(false, 0);
                    if (name != null) {
                        displayName = name;
                    }
                } catch (Throwable ignored) {
                    // keep the empty display name
                }
            }
            generator.timeZone = builder.append(displayName).append(" ").append(zone.getID()).toString();
        }
        timePackage.timeZone = generator.timeZone;
        commonPackage.timePackage = timePackage;

        event.commonPackage = commonPackage;
        return event;
    }

    /**
     * Copies the event references into a new array in the same order. The events themselves are
     * shared, so both time fields are overwritten on the caller's objects, each with a separate
     * clock read. An empty array gives an empty batch, which upload then skips.
     */
    public static final ClientLog.BatchReportEvent buildBatchEvent(ClientLog.ReportEvent[] reportEvent) {
        ClientLog.BatchReportEvent batchEvent = new ClientLog.BatchReportEvent();
        int size = reportEvent.length;
        batchEvent.event = new ClientLog.ReportEvent[size];
        for (int i = 0; i < size; i++) {
            batchEvent.event[i] = reportEvent[i];
            batchEvent.event[i].clientIncrementId = System.currentTimeMillis();
            batchEvent.event[i].clientTimestamp = System.currentTimeMillis();
        }
        return batchEvent;
    }

    /**
     * Runs on the calling thread and returns the HTTP response, or null when the batch has no
     * events. Any failure, checked I/O exceptions included, reaches the caller unchanged through
     * sneakyThrow.
     */
    public static final Response upload(ClientLog.BatchReportEvent batchReportEvent) {
        try {
            SafeModeState sInstance = SafeModeState.INSTANCE;
            SafeModeConfiguration config = safeModeConfiguration;
            //检测参数合法性
            ClientLog.ReportEvent[] event = batchReportEvent.event;

            if (event != null && event.length != 0) {
                NetworkClient networkClient = new NetworkClient((HostConfig) config);

                if (batchReportEvent.event != null && batchReportEvent.event.length != 0) {
                    Map<String, String> params = new HashMap<>();
                    // Common parameters are filled first, so the fixed os and client_key entries
                    // put afterwards replace any values under those keys.
                    HeaderUtils.fillCommonParams(params, networkClient.paramsProvider, "uploadException");

                    params.put("os", "android");
                    params.put("client_key", "YOUR_CLIENT_KEY");
                    // The MD5 is taken over the gzip output, so bodyMd5 matches the exact bytes
                    // posted as the body.
                    byte[] datas = ProtoEncoder.toByteArray(batchReportEvent);
                    datas = GzipUtils.gzipCompress(datas);
                    params.put("encoding", "gzip");
                    params.put("bodyMd5", ExtentionsKt.md5Hex(datas));

                    // Collects the token, if auth is valid, and every query parameter in raw,
                    // unencoded form; this map is what the signature is computed over.
                    ArrayMap<String, String> map = new ArrayMap<>();
                    AuthManager authManager = AuthManager.INSTANCE;
                    if (authManager.isAuthValid()) {
                        map.put("token", authManager.getAuthToken());
                    }

                    // Each pair is the raw key, "=", and the UTF-8 URL-encoded value, with "key="
                    // for a null value; the order follows HashMap iteration.
                    List<String> pairs = new ArrayList<>();
                    for (Iterator it = params.entrySet().iterator(); it.hasNext(); ) {
                        Map.Entry entry = (Map.Entry) it.next();
                        StringBuilder sb = new StringBuilder();
                        sb.append((String) entry.getKey());
                        sb.append("=");
                        sb.append(entry.getValue() != null ? URLEncoder.encode((String) entry.getValue(), "utf-8") : "");
                        pairs.add(sb.toString());

                        map.put((String) entry.getKey(), (String) entry.getValue());
                    }

                    String query = TextUtils.join("&", pairs);
                    // Only the second element of the signature result is used, and it is appended
                    // as the last query parameter.
                    String sig2 = new BaseParamsProcessor().computeSignature(map, new ArrayMap<>()).second;
                    String signedQuery = query + "&sig2=" + sig2;
                    params.put("sig2", sig2);

                    String url = null;

                    if (com.velbeno.utility.TextUtils.isEmpty(null)) {
                        String logEndpoint = LogEndpoints.logCollectUrl;
                        String host = NetworkClient.ULOG_HOST_SUPPLIER.get();
                        // Replace the default host with the configured one when present.
                        url = !com.velbeno.utility.TextUtils.isEmpty(host) ? logEndpoint.replace(Uri.parse(logEndpoint).getHost(), host) : logEndpoint;
                        if (com.velbeno.utility.TextUtils.isEmpty(url)) {
                            url = "";
                        }
                    }

                    // The signed query is appended after a '?', so the endpoint string itself must
                    // carry no query.
                    url = url + '?' + signedQuery;

                    // Common headers go on first; when auth is valid, a "token=<token>" Cookie
                    // header is added too, so the token travels both in the signed parameters and
                    // in the cookie.
                    Map<String, String> headers = HeaderUtils.buildHeaders();
                    Request.Builder builder = new Request.Builder();
                    for (Map.Entry<String, String> stringHeaders : headers.entrySet()) {

                        builder.addHeader(stringHeaders.getKey(), stringHeaders.getValue());
                    }
                    builder.url(url);

                    AuthManager cookieAuthManager = AuthManager.INSTANCE;
                    if (cookieAuthManager.isAuthValid()) {
                        StringBuilder tokenSb = new StringBuilder();
                        tokenSb.append("token=");
                        tokenSb.append(cookieAuthManager.getAuthToken());
                        builder.addHeader("Cookie", tokenSb.toString());
                    }

                    MediaType header = NetworkClient.OCTET_STREAM;

                    // The body is the compressed protobuf sent as an octet stream, matching the
                    // encoding=gzip parameter.
                    builder.post(RequestBody.create(header, datas));
                    Request request = builder.build();
                    SafeMode instance = SafeMode.instance;
                    // execute blocks until the response arrives, and the caller receives the open
                    // Response and is responsible for closing it.
                    return networkClient.httpClient.newCall(request).execute();
                }
            }
            return null;
        } catch (Throwable throwable) {
            // sneakyThrow never returns; writing throw lets the catch block end without a return
            // value.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, and the generic cast is erased at
        // runtime, so the original throwable propagates with its own type and stack trace.
        throw (T) thrown;
    }
}
