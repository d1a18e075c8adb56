/*
 * Static helpers for the ad SDK. They build launch and crash report events from DeviceInfo, decide
 * from stack class names whether a throwable is in scope, upload crash events, read system
 * properties, detect the CPU ABI and ROM vendor, resolve the cache and crash directories, run
 * shell commands, and fill JSON objects without throwing. Several methods store their first result
 * in a static field (cpuAbi, romName and romVersion, cacheDir, systemPropertiesClass), so later
 * calls skip detection and return what the first call found. A caught exception travels through
 * reportCaughtException, CrashMessageFiller, buildCrashEvent (which builds the common package and
 * advances a stored sequence number) and then sendCrashReports. isManufacturer depends on
 * getSystemProperty, and getCrashDir needs appContext unless crashDirPath is set.
 */
package com.kwai.network.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Display;
import android.view.WindowManager;

import com.kuaishou.commercial.utility.ioc.ServiceManager;
import com.kwai.network.framework.adRequest.info.DeviceInfo;
import com.kwai.network.framework.adRequest.info.GeoInfo;
import com.kwai.network.library.crash.model.message.CaughtExceptionMessage;
import com.kwai.network.library.crash.model.message.ExceptionMessage;
import com.kwai.network.library.crash.report.ReportEvent;
import com.kwai.network.sdk.api.SdkConfig;
import com.kwai.network.sdk.core.KwaiCustomController;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static, so every cached field is shared by all callers in the process.
 */
public final class GameConfigManager {
    public static SdkSettings settings;

    /**
     * Read by cannotUsePhoneState; while it is null, phone state counts as usable.
     */
    public static SdkConfig sdkConfig;

    public static boolean initialized;

    public static Location location;

    /**
     * Filled once by is64BitAbi; null means detection has not run yet.
     */
    public static CpuAbi cpuAbi;

    /**
     * Set on the first isManufacturer call; once it is non-null, later calls only match against it
     * and probe nothing.
     */
    public static String romName;

    /**
     * Written as a side effect of isManufacturer. It holds the non-empty property that identified
     * the ROM, Build.DISPLAY for a display-string match, "unknown" for the manufacturer fallback,
     * or the last empty probe result when the manufacturer property matched.
     */
    public static String romVersion;

    public static String romVersionDetail;

    /**
     * Cached by getCacheDir; once set, the context passed to later calls is ignored.
     */
    public static File cacheDir;

    /**
     * Loaded by name on the first getSystemProperty call and reused for every later lookup.
     */
    public static Class<?> systemPropertiesClass;

    /**
     * Needed by getCrashDir whenever crashDirPath is empty; if it is null, that path throws a
     * NullPointerException.
     */
    public static Context appContext;

    /**
     * When non-empty, used as the crash directory instead of the computed location.
     */
    public static String crashDirPath;

    /** The SDK's event tracker, made on first use by AdEventTracker.getInstance. */
    public static AdEventTracker adManager;

    /**
     * Returns true only when a custom controller is configured and it refuses phone state. A
     * missing config, a missing controller, or any throw from the controller all give false.
     */
    public static boolean cannotUsePhoneState() {
        try {
            SdkConfig config = sdkConfig;
            if (config != null) {
                KwaiCustomController kwaiCustomController = config.mKwaiCustomController;
                if (kwaiCustomController != null) {
                    return !kwaiCustomController.canUsePhoneState();
                }
            }
        } catch (Throwable unused) {
        }
        return false;
    }

    /**
     * Each call creates a fresh random session id and a cold launch with zero cost and source 0.
     * The common package is rebuilt from the current DeviceInfo.
     */
    public static ReportEvent buildLaunchEvent() {
        ReportEvent reportEvent = new ReportEvent();
        reportEvent.clientTimestamp = System.currentTimeMillis();
        reportEvent.sessionId = "" + UUID.randomUUID();
        reportEvent.commonPackage = buildCommonPackage();
        ReportEvent.StatPackage statPackage = new ReportEvent.StatPackage();
        ReportEvent.LaunchEvent launchEvent = new ReportEvent.LaunchEvent();
        statPackage.launchEvent = launchEvent;
        launchEvent.launchCost = 0;
        launchEvent.coldLaunch = true;
        launchEvent.launchSource = 0;
        reportEvent.statPackage = statPackage;
        return reportEvent;
    }

    /**
     * Copies DeviceInfo fields into a new CommonPackage and turns null or empty strings into "",
     * so those report fields never hold null. The app version, package name, channel and SDK
     * version are fixed literals rather than values read from the host app.
     */
    public static ReportEvent.CommonPackage buildCommonPackage() {
        DeviceInfo info = DeviceInfo.getInstance();
        ReportEvent.CommonPackage commonPackage = new ReportEvent.CommonPackage();
        ReportEvent.IdentityPackage identityPackage = new ReportEvent.IdentityPackage();
        identityPackage.deviceId = TextUtils.isEmpty(info.deviceId) ? "" : info.deviceId;
        ReportEvent.AppPackage appPackage = new ReportEvent.AppPackage();
        appPackage.platform = 1;
        appPackage.appId = TextUtils.isEmpty(info.appId) ? "" : info.appId;
        appPackage.channel = "nomal";
        appPackage.versionName = "1.2.13";
        appPackage.versionCode = 10213;
        appPackage.packageName = "com.kwai.network";
        appPackage.name = "KwaiAdSDK";
        ReportEvent.DevicePackage devicePackage = new ReportEvent.DevicePackage();
        devicePackage.model = TextUtils.isEmpty(info.model) ? "" : info.model;
        devicePackage.osVersion = TextUtils.isEmpty(info.osVersion) ? "" : info.osVersion;
        devicePackage.manufacturer = TextUtils.isEmpty(info.manufacturer) ? "" : info.manufacturer;
        ReportEvent.NetworkPackage networkPackage = new ReportEvent.NetworkPackage();
        // Maps the device network type to the report's network code.
        int networkType = info.networkType;
        int type;
        // For example, networkType 4 gives 3 and 5 gives 7; any value not listed, such as 1, falls
        // through to 0.
        if (networkType == 100) {
            type = 2;
        } else if (networkType == 2) {
            type = 5;
        } else if (networkType == 3) {
            type = 4;
        } else if (networkType == 4) {
            type = 3;
        } else if (networkType == 5) {
            type = 7;
        } else {
            type = 0;
        }
        networkPackage.type = type;
        networkPackage.isp = TextUtils.isEmpty(info.isp) ? "" : info.isp;
        ReportEvent.LocationPackage locationPackage = new ReportEvent.LocationPackage();
        GeoInfo geoInfo = info.geoInfo;
        if (geoInfo != null) {
            // Only the address gets the empty-string fallback; latitude and longitude are copied
            // as they are. When geoInfo is null, the location package keeps its defaults.
            locationPackage.address = TextUtils.isEmpty(geoInfo.address) ? "" : info.geoInfo.address;
            GeoInfo currentGeoInfo = info.geoInfo;
            locationPackage.latitude = currentGeoInfo.latitude;
            locationPackage.longitude = currentGeoInfo.longitude;
        }
        commonPackage.identityPackage = identityPackage;
        commonPackage.appPackage = appPackage;
        commonPackage.devicePackage = devicePackage;
        commonPackage.networkPackage = networkPackage;
        commonPackage.locationPackage = locationPackage;
        commonPackage.experiments = new ArrayList<>();
        commonPackage.sdkVersion = "1.2.13";
        commonPackage.globalAttr = "";
        return commonPackage;
    }

    /**
     * An explicit crashDirPath wins. Otherwise a "kwad_ex" folder is placed under the external
     * files dir on Android Q and above, under the data dir on N and above, or under a hand-built
     * data path on older versions. mkdir creates only one level and its result is not checked, so
     * the returned File may not exist.
     */
    public static File getCrashDir() {
        File file;
        if (!TextUtils.isEmpty(crashDirPath)) {
            file = new File(crashDirPath);
        } else {
            Context context = appContext;
            int sdkInt = Build.VERSION.SDK_INT;
            File baseDir = null;
            if (sdkInt >= Build.VERSION_CODES.Q) {
                baseDir = new File(context.getExternalFilesDir(null).getAbsolutePath());
            } else {
                if (sdkInt >= Build.VERSION_CODES.N) {
                    baseDir = context.getDataDir();
                }
                // Below N, baseDir is still null here. The method first tries the Environment data
                // directory plus "/data/" plus the package name, and uses the literal
                // "/data/data/" path if that does not exist.
                if (baseDir == null) {
                    baseDir = new File(Environment.getDataDirectory().getPath() + "/data/" + context.getPackageName());
                    if (!baseDir.exists()) {
                        String path = new StringBuilder("/data/data/").append(context.getPackageName()).toString();
                        baseDir = new File(path);
                    }
                }
            }
            file = new File(baseDir, "kwad_ex");
        }
        if (!file.exists()) {
            file.mkdir();
        }
        return file;
    }

    /**
     * Base64-decodes the text, reads it through ProtoInputStream into a new PayloadMessage, and
     * requires the last tag read to be 0. Empty input, a decode error, or a parse error rethrown
     * below and caught by the outer handler all print and return null.
     */
    public static PayloadMessage parsePayload(String encoded) {
        if (!TextUtils.isEmpty(encoded)) {
            try {
                byte[] bytes = decodeBase64(encoded);
                if (bytes != null) {
                    PayloadMessage message = new PayloadMessage();
                    int length = bytes.length;
                    try {
                        ProtoInputStream reader = new ProtoInputStream(bytes, 0, length);
                        message.mergeFrom(reader);
                        reader.checkLastTagWas(0);
                        return message;
                    } catch (ProtoParseException e) {
                        throw e;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static boolean shouldFilterException(Throwable th) {
        // Checks the stack traces of the throwable and up to four of its causes.
        ArrayList<StackTraceElement[]> stackTraces = new ArrayList<>(5);
        Throwable current = th;
        // At most five traces are collected, so causes deeper than the fourth are never examined.
        // th itself must be non-null.
        for (int i = 0; i < 5; i++) {
            stackTraces.add(current.getStackTrace());
            current = current.getCause();
            if (current == null) {
                break;
            }
        }
        // Returns true as soon as any collected trace matches. matchesCrashFilter accepts every
        // non-empty trace when no filter tags are configured.
        for (StackTraceElement[] elements : stackTraces) {
            if (matchesCrashFilter(elements)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a caught-exception message with a fresh UUID and the throwable's toString as its
     * detail. CrashMessageFiller fills it using the process name from CrashFilterManager, then it
     * is logged and sent as a one-element list with no latch to count down.
     */
    public static void reportCaughtException(Throwable th) {
        ExceptionMessage message = new CaughtExceptionMessage();
        message.logUuid = UUID.randomUUID().toString();
        message.crashDetail = th.toString();
        message.errorType = 1;
        CrashMessageFiller.fillExceptionInfo(th, message, CrashFilterManager.Holder.INSTANCE.appInfo.processName);
        CrashMessageFiller.fillCommonInfo(message, 2);
        AdLogger.logInfo("AdExceptionCollector", "upload msg=" + message);
        ArrayList<ReportEvent> list = new ArrayList<>(1);
        list.add(buildCrashEvent(message));
        sendCrashReports(list, null);
    }

    /**
     * First calls android.os.SystemProperties.get(key) by reflection and returns the result only
     * if it is a String. A throw or any other result falls through to running "getprop key" and
     * reading its output. An IOException there leaves the result null.
     */
    public static String getSystemProperty(String key) {
        Object[] args = {key};
        String value = null;
        Object result;
        try {
            if (systemPropertiesClass == null) {
                systemPropertiesClass = Class.forName("android.os.SystemProperties");
            }
            result = ReflectUtil.invokeStatic(systemPropertiesClass, "get", args);
        } catch (Throwable th) {
            AdLogger.logException(th);
            result = null;
        }
        if (result instanceof String) {
            return (String) result;
        }
        // Falls back to the getprop tool when reflection fails.
        Process process = null;
        try {
            process = Runtime.getRuntime().exec("getprop " + key);
            value = StreamReader.readString(process.getInputStream());
        } catch (IOException e) {
            AdLogger.logException(e);
        } finally {
            // All three process streams are closed and the process destroyed even when reading
            // failed, so the child does not keep the pipes open.
            if (process != null) {
                closeQuietly(process.getInputStream());
                closeQuietly(process.getOutputStream());
                closeQuietly(process.getErrorStream());
                process.destroy();
            }
        }
        return value;
    }

    /**
     * Reads the stored crash sequence from the "ksadsdk_crashseq" prefs, defaulting to 1, or uses
     * 0 when ExecutorFactory.context is null. It writes the value plus one back with a synchronous
     * commit and uses the value it read as clientIncrementId. For example, the first crash reads 1
     * and stores 2, and the next reads 2. Without a context, every event gets 0 and nothing is
     * stored.
     */
    public static ReportEvent buildCrashEvent(ExceptionMessage exceptionMessage) {
        ReportEvent reportEvent = new ReportEvent();
        reportEvent.clientTimestamp = exceptionMessage.currentTimeStamp;
        Context context = ExecutorFactory.context;
        SharedPreferences sharedPreferences;
        long sequence;
        if (context != null && (sharedPreferences = context.getSharedPreferences("ksadsdk_crashseq", Context.MODE_PRIVATE)) != null) {
            sequence = sharedPreferences.getLong("crashseq", 1L);
        } else {
            sequence = 0L;
        }
        Context context2 = ExecutorFactory.context;
        long nextSequence = 1L + sequence;
        if (context2 != null) {
            SharedPreferences.Editor editor = context2.getSharedPreferences("ksadsdk_crashseq", Context.MODE_PRIVATE).edit();
            editor.putLong("crashseq", nextSequence);
            editor.commit();
        }
        reportEvent.clientIncrementId = sequence;
        String extraInfo = exceptionMessage.extraInfo;
        String page = "Unknown";
        // The session id becomes the page read from the extraInfo JSON under ExtraKeys.pageKey. It
        // stays "Unknown" when extraInfo is empty, is literally "Unknown", is not valid JSON, or
        // lacks that key.
        if (!TextUtils.isEmpty(extraInfo) && !"Unknown".equals(extraInfo)) {
            try {
                String optString = new JSONObject(extraInfo).optString(ExtraKeys.pageKey);
                if (!TextUtils.isEmpty(optString)) {
                    page = optString;
                }
            } catch (Exception e) {
                AdLogger.logThrowable(e);
            }
        }
        reportEvent.sessionId = page;
        reportEvent.commonPackage = buildCommonPackage();
        ReportEvent.StatPackage statPackage = new ReportEvent.StatPackage();
        ReportEvent.ExceptionEvent exceptionEvent = new ReportEvent.ExceptionEvent();
        statPackage.exceptionEvent = exceptionEvent;
        exceptionEvent.type = exceptionMessage.exceptionType;
        // The event message carries the whole exception message serialized as JSON text.
        exceptionEvent.message = exceptionMessage.toJson().toString();
        exceptionEvent.urlPackage = new ReportEvent.UrlPackage();
        reportEvent.statPackage = statPackage;
        return reportEvent;
    }

    /**
     * Builds a TLS socket factory from the platform's default trust manager (a TrustManagerFactory
     * initialised with a null KeyStore) and installs it on HTTPS connections only. A
     * GeneralSecurityException in either step leaves the connection unchanged. The
     * IllegalStateException thrown when there is not exactly one X509TrustManager is not caught
     * here and reaches the caller.
     */
    public static void setDefaultSslSocketFactory(URLConnection connection) {
        if (!(connection instanceof HttpsURLConnection)) {
            return;
        }
        HttpsURLConnection httpsConnection = (HttpsURLConnection) connection;
        SSLSocketFactory factory = null;
        X509TrustManager trustManager = null;
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
            }
            trustManager = (X509TrustManager) trustManagers[0];
        } catch (GeneralSecurityException unused) {
        }
        if (trustManager != null) {
            try {
                SSLContext sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, new TrustManager[]{trustManager}, null);
                factory = sslContext.getSocketFactory();
            } catch (GeneralSecurityException unused) {
            }
        }
        if (factory != null) {
            httpsConnection.setSSLSocketFactory(factory);
        }
    }

    /**
     * Detection runs once and is cached in cpuAbi. API 23 and above ask android.os.Process; older
     * versions call VMRuntime.getRuntime().is64Bit() by reflection, and if that throws, they check
     * whether nativeLibraryDir contains "arm64". A 64-bit answer is always recorded as ARM64_V8A
     * and a 32-bit one as ARMEABI_V7A; only the last fallback can yield UNKNOWN. The context is
     * used only by that last fallback.
     */
    public static boolean is64BitAbi(Context context) {
        CpuAbi abi = cpuAbi;
        if (abi == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                cpuAbi = android.os.Process.is64Bit() ? CpuAbi.ARM64_V8A : CpuAbi.ARMEABI_V7A;
            } else {
                try {
                    cpuAbi = ((Boolean) ReflectUtil.invokeMethod(ReflectUtil.invokeStaticByName("dalvik.system.VMRuntime", "getRuntime",
                            new Object[0]), "is64Bit", new Object[0])).booleanValue() ? CpuAbi.ARM64_V8A
                            : CpuAbi.ARMEABI_V7A;
                } catch (Throwable th) {
                    th.printStackTrace();
                    // Falls back to the native library directory name.
                    try {
                        cpuAbi = context.getApplicationInfo().nativeLibraryDir.contains("arm64") ? CpuAbi.ARM64_V8A
                                : CpuAbi.UNKNOWN;
                    } catch (Throwable th2) {
                        th2.printStackTrace();
                        cpuAbi = CpuAbi.UNKNOWN;
                    }
                }
            }
            abi = cpuAbi;
        }
        return abi == CpuAbi.ARM64_V8A;
    }

    /**
     * A null or empty trace gives false, and an empty filter tag list gives true without checking
     * exclusions. Otherwise the result is true only if some frame's class name contains a filter
     * tag and no frame contains an exclude tag. For example, with filter "com.kwai" and exclude
     * "com.kwai.test", a trace holding both com.kwai.network.A and com.kwai.test.B gives false.
     */
    public static boolean matchesCrashFilter(StackTraceElement[] elements) {
        if (elements == null || elements.length == 0) {
            return false;
        }
        String[] filterTags = CrashFilterManager.Holder.INSTANCE.filterConfig.filterTags();
        if (filterTags == null || filterTags.length == 0) {
            return true;
        }
        boolean matched = false;
        for (String tag : filterTags) {
            for (StackTraceElement element : elements) {
                String className = element.getClassName();
                if (!TextUtils.isEmpty(className) && className.contains(tag)) {
                    AdLogger.logInfo("AdExceptionCollector",
                            "CrashFilter filterTags element className=" + className + " filter tag=" + tag);
                    matched = true;
                    break;
                }
            }
            if (matched) {
                break;
            }
        }
        if (matched) {
            // Exclusions are checked only after a filter match. excludeTags is iterated directly,
            // so it must return an array, which may be empty.
            for (String tag : CrashFilterManager.Holder.INSTANCE.filterConfig.excludeTags()) {
                for (StackTraceElement element : elements) {
                    String className = element.getClassName();
                    if (!TextUtils.isEmpty(className) && className.contains(tag)) {
                        AdLogger.logInfo("AdExceptionCollector",
                                "CrashFilter excludeTags element className=" + className + " exclude tag=" + tag);
                        return false;
                    }
                }
            }
        }
        return matched;
    }

    /**
     * Never throws: a null value is only logged as a NullPointerException and then returned, so
     * callers still receive null.
     */
    public static <T> T checkNotNull(T value, String name) {
        if (value == null) {
            AdLogger.logException(new NullPointerException(aegon.chrome.base.o_2.concat("Argument cannot be null ", name)));
        }
        return value;
    }

    /**
     * Runs the command and reads stdout line by line until end of stream, then waits for the
     * process to exit. An IOException is thrown for a non-zero exit code, for no output when
     * maxLines is positive, or when the wait is interrupted. With maxLines 0, all output is
     * discarded and an empty list is returned on success.
     */
    public static List<String> execForLines(String[] command, int maxLines) throws IOException {
        ArrayList<String> lines = new ArrayList<>(20);
        Process process = null;
        InputStream inputStream = null;
        OutputStream outputStream = null;
        InputStream errorStream = null;
        BufferedReader reader = null;
        try {
            process = Runtime.getRuntime().exec(command);
            inputStream = process.getInputStream();
            outputStream = process.getOutputStream();
            errorStream = process.getErrorStream();
            // stderr is drained on its own thread so the child cannot block on a full error pipe
            // while stdout is being read.
            drainAsync(errorStream);
            reader = new BufferedReader(new InputStreamReader(inputStream));
            while (true) {
                String line = reader.readLine();
                // Only the first maxLines lines are kept; any further output is read and dropped.
                if (line == null) {
                    break;
                }
                if (lines.size() < maxLines) {
                    lines.add(line);
                }
            }
            process.waitFor();
            if (process.exitValue() != 0) {
                throw new IOException("Command line returned OS error code '" + process.exitValue()
                        + "' for command " + String.valueOf(Arrays.asList(command)));
            }
            // For example, maxLines 3 with a command that prints nothing and exits with 0 throws
            // here instead of returning an empty list.
            if (maxLines > 0 && lines.isEmpty()) {
                throw new IOException("Command line did not return any info for command "
                        + String.valueOf(Arrays.asList(command)));
            }
            return lines;
        } catch (InterruptedException e) {
            throw new IOException("Command line threw an InterruptedException for command "
                    + String.valueOf(Arrays.asList(command)), e);
        } finally {
            closeQuietly(inputStream);
            closeQuietly(outputStream);
            closeQuietly(errorStream);
            closeQuietly(reader);
            if (process != null) {
                process.destroy();
            }
        }
    }

    /**
     * Does nothing for a null or empty list or when no ReportService is registered; the latch is
     * touched only by the callback. The service gets one new request, and the callback gets a
     * separate request built from the same list, together with the list and the latch.
     */
    public static void sendCrashReports(List<ReportEvent> list, CountDownLatch countDownLatch) {
        AdLogger.logInfo("AdExceptionCollector", "CrashReportRequestManager request");
        if (list != null && list.size() > 0) {
            ReportService reportService = ServiceManager.get(ReportService.class);
            if (reportService != null) {
                ReportEventRequest reportEventRequest = new ReportEventRequest(list);
                reportService.send(new ReportEventRequest(list), new ReportCallback(String.class, reportEventRequest, list, countDownLatch));
            }
        }
    }

    /**
     * Jsonable elements are stored through toJson, JSON-native values as they are, and Float
     * through the double overload. A null element also ends the loop, and elements added before
     * the stop are kept. The array is stored only if at least one element was added. For example,
     * [1, "a", new Object(), 2] stores [1,"a"].
     */
    public static void putList(JSONObject jSONObject, String key, List<?> list) {
        if (jSONObject == null) {
            return;
        }
        if (list == null) {
            return;
        }
        JSONArray array = new JSONArray();
        boolean added = false;
        for (Object item : list) {
            if (item instanceof Jsonable) {
                array.put(((Jsonable) item).toJson());
            } else if (!(item instanceof String) && !(item instanceof Integer) && !(item instanceof Long)
                    && !(item instanceof JSONObject) && !(item instanceof JSONArray) && !(item instanceof Double)
                    && !(item instanceof Boolean)) {
                // Stops at the first element of an unsupported type.
                if (!(item instanceof Float)) {
                    break;
                }
                try {
                    array.put(((Float) item).floatValue());
                } catch (JSONException e) {
                    // A NaN or infinite float makes put throw; that element is skipped without
                    // counting as added.
                    continue;
                }
            } else {
                array.put(item);
            }
            added = true;
        }
        if (added) {
            putJsonArray(jSONObject, key, array);
        }
    }

    /**
     * Unlike putList, an empty map still stores an empty object under the key. If one entry's put
     * throws, copying stops there and only the earlier entries are kept.
     */
    public static <T> void putMap(JSONObject jSONObject, String key, Map<String, T> map) {
        if (jSONObject == null) {
            return;
        }
        if (map == null) {
            return;
        }
        JSONObject mapObject = new JSONObject();
        if (!map.isEmpty()) {
            try {
                for (Map.Entry<String, T> entry : map.entrySet()) {
                    mapObject.put(entry.getKey(), entry.getValue());
                }
            } catch (Exception unused) {
            }
        }
        try {
            jSONObject.put(key, mapObject);
        } catch (JSONException unused) {
        }
    }

    public static void putJsonArray(JSONObject jSONObject, String key, JSONArray array) {
        if (jSONObject == null) {
            return;
        }
        // Empty arrays and empty keys are skipped silently, so no key is written with an empty
        // array.
        if (array != null && array.length() != 0 && !TextUtils.isEmpty(key)) {
            try {
                jSONObject.put(key, array);
            } catch (Throwable unused) {
            }
        }
    }

    public static void putJsonObject(JSONObject jSONObject, String key, JSONObject value) {
        if (jSONObject == null) {
            return;
        }
        // Only null is skipped; an empty JSONObject is still written.
        if (value != null && !TextUtils.isEmpty(key)) {
            try {
                jSONObject.put(key, value);
            } catch (Throwable unused) {
            }
        }
    }

    public static void putBoolean(JSONObject jSONObject, String key, boolean value) {
        if (jSONObject == null) {
            return;
        }
        if (!TextUtils.isEmpty(key)) {
            try {
                jSONObject.put(key, value);
            } catch (Throwable unused) {
            }
        }
    }

    /**
     * Returns defaultValue for null text, unparsable text, or a radix that checkRadix rejects. For
     * example, ("ff", 0, 16) gives 255 and ("zz", 7, 16) gives 7.
     */
    public static final long parseLongRadix(String str, long defaultValue, int radix) {
        if (str != null) {
            try {
                kotlin.text.CharsKt.checkRadix(radix);
                defaultValue = Long.parseLong(str, radix);
            } catch (Exception unused) {
            }
        }
        return defaultValue;
    }

    /**
     * Returns "" on any failure or when no package info is returned; a null versionName is passed
     * through as null.
     */
    public static String getAPPVersionName(Context context) {
        try {
            PackageInfo packageInfo = context.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), 64);
            if (packageInfo != null) {
                return packageInfo.versionName;
            }
        } catch (Exception unused) {
        }
        return "";
    }

    /**
     * Returns null on success and an error text otherwise. A non-empty deepLink replaces url, so
     * url matters only when deepLink is empty.
     */
    public static String openLandPage(Context context, String url, String deepLink) {
        AdLogger.logDebug("LandPageUtil", "openLandPage url:" + url + " deepLink:" + deepLink);
        if (context == null) {
            AdLogger.logWarn("LandPageUtil", "openLandPage failed context is null");
            return "openLandPage failed context is null";
        }
        if (TextUtils.isEmpty(deepLink)) {
            if (TextUtils.isEmpty(url)) {
                AdLogger.logWarn("LandPageUtil", "openLandPage failed url is null");
                return "openLandPage failed url is null";
            }
        } else {
            url = deepLink;
        }
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            if (!(context instanceof Activity)) {
                // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK,
                // otherwise startActivity throws.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return null;
        } catch (Throwable th) {
            // Failures such as no app handling the Uri are caught here and turned into the
            // returned message.
            AdLogger.logError("LandPageUtil", "openLandPage failed :", th);
            return "openLandPage failed :" + th.getMessage();
        }
    }

    /**
     * The cast to T is unchecked, so a wrong element type only surfaces where the caller reads the
     * element. If an exception occurs mid-loop, it is logged and the elements read before it are
     * returned.
     */
    public static <T> List<T> toList(JSONArray array) {
        ArrayList<T> list = new ArrayList<>();
        if (array == null) {
            return list;
        }
        try {
            for (int i = 0; i < array.length(); i++) {
                Object item = array.get(i);
                if (item != null) {
                    list.add((T) item);
                }
            }
        } catch (Throwable th) {
            AdLogger.logException(th);
        }
        return list;
    }

    /**
     * Reads and discards bytes until end of stream or an IOException. Closing the stream, as
     * execForLines does in its finally block, ends the thread.
     */
    private static void drainAsync(final InputStream stream) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] buffer = new byte[1024];
                try {
                    while (stream.read(buffer) != -1) {
                    }
                } catch (IOException ignored) {
                }
            }
        }).start();
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable unused) {
            }
        }
    }

    /**
     * The runnable is dropped silently when no ExecutorProvider is registered or it supplies no
     * executor.
     */
    public static final void executeAsync(Runnable runnable) {
        app.connection.Intrinsics.checkNotNullParameter(runnable, "runnable");
        ExecutorProvider executorProvider = ServiceManager.get(ExecutorProvider.class);
        if (executorProvider != null) {
            ExecutorService executor = executorProvider.getExecutor();
            if (executor != null) {
                executor.execute(runnable);
            }
        }
    }

    public static void setRequestHeaders(HttpURLConnection connection, Map<String, String> headers) {
        if (headers != null && connection != null) {
            // setRequestProperty replaces any earlier value for the same header name.
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                connection.setRequestProperty(entry.getKey(), entry.getValue());
            }
        }
    }

    public static void disconnect(URLConnection connection) {
        if (connection instanceof HttpURLConnection) {
            ((HttpURLConnection) connection).disconnect();
        }
    }

    public static void putJsonable(JSONObject jSONObject, String key, Jsonable value) {
        if (jSONObject == null) {
            return;
        }
        if (value == null) {
            return;
        }
        // The key is not checked; a JSONException, for example from a null key, is swallowed and
        // the object is left unchanged.
        try {
            jSONObject.put(key, value.toJson());
        } catch (JSONException unused) {
        }
    }

    public static boolean hasIdPrefix(String prefix, PayloadMessage message) {
        // A null message or an empty id gives false; for example, prefix "ad_" with id "ad_12"
        // gives true.
        return message != null && !TextUtils.isEmpty(message.id) && message.id.startsWith(prefix);
    }

    public static boolean isEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * Prefers the external cache dir when isExternalStorageAvailable reports true and that dir is
     * non-null; otherwise it uses the internal cache dir. It appends a "kwaiadsdk" folder and
     * caches the File. The mkdirs result is not checked.
     */
    public static File getCacheDir(Context context) {
        File dir = cacheDir;
        if (dir != null) {
            return dir;
        }
        String path = null;
        if (isExternalStorageAvailable()) {
            try {
                File externalCacheDir = context.getExternalCacheDir();
                if (externalCacheDir != null) {
                    path = externalCacheDir.getPath();
                }
            } catch (Exception e) {
                AdLogger.logException(e);
            }
        }
        String basePath = TextUtils.isEmpty(path) ? context.getCacheDir().getPath() : path;
        if (!(cacheDir = new File(new StringBuilder(basePath).append(File.separator).append("kwaiadsdk").toString())).exists()) {
            cacheDir.mkdirs();
        }
        return cacheDir;
    }

    /**
     * The first call probes vendor-specific properties in a fixed order, and the first non-empty
     * one chooses the name. Matching uses a case-sensitive contains on that upper-case label, so
     * the argument should be upper-case.
     */
    public static boolean isManufacturer(String str) {
        String name = romName;
        if (name != null) {
            return name.contains(str);
        }
        // Detects the ROM from vendor specific system properties and caches the result.
        String detected;
        if (!TextUtils.isEmpty(romVersion = getSystemProperty("ro.build.version.opporom"))) {
            detected = "OPPO";
        } else if (!TextUtils.isEmpty(romVersion = getSystemProperty("ro.vivo.os.version"))) {
            detected = "VIVO";
        } else if (!TextUtils.isEmpty(romVersion = getSystemProperty("ro.build.version.emui"))) {
            detected = "EMUI";
        } else if (!TextUtils.isEmpty(romVersion = getSystemProperty("ro.miui.ui.version.name"))) {
            detected = "MIUI";
        } else if (!TextUtils.isEmpty(romVersion = getSystemProperty("ro.product.system.manufacturer"))) {
            detected = "OnePlus";
        } else if (TextUtils.isEmpty(romVersion = getSystemProperty("ro.smartisan.version"))) {
            // Reached only when all six property probes came back empty. It checks the
            // manufacturer property, then Build.DISPLAY, and otherwise stores the upper-cased
            // Build.MANUFACTURER.
            String manufacturer = getSystemProperty("ro.product.manufacturer").toUpperCase();
            if (manufacturer.contains("SAMSUNG")) {
                romName = "SAMSUNG";
                return romName.contains(str);
            }
            String display = (romVersion = Build.DISPLAY).toUpperCase();
            if (display.contains("FLYME")) {
                romName = "FLYME";
                return romName.contains(str);
            }
            romVersion = "unknown";
            detected = Build.MANUFACTURER.toUpperCase();
        } else {
            detected = "SMARTISAN";
        }
        romName = detected;
        return romName.contains(str);
    }

    public static int getScreenHeight(Context context) {
        // getRealSize gives the full display size, including areas such as the navigation bar.
        Display defaultDisplay = ((WindowManager) context.getSystemService("window")).getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getRealSize(point);
        return point.y;
    }

    public static int getScreenWidth(Context context) {
        Display defaultDisplay = ((WindowManager) context.getSystemService("window")).getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getRealSize(point);
        return point.x;
    }

    public static boolean isExternalStorageAvailable() {
        try {
            // Returns false only when storage is not "mounted" and is removable, so unmounted
            // non-removable storage still counts as available. Any throw gives false.
            if (!"mounted".equals(Environment.getExternalStorageState()) && Environment.isExternalStorageRemovable()) {
                return false;
            }
            return true;
        } catch (Throwable th) {
            AdLogger.logThrowable(th);
            return false;
        }
    }

    public static byte[] decodeBase64(String encoded) {
        // Null input gives null; malformed Base64 makes Base64.decode throw
        // IllegalArgumentException.
        return encoded == null ? null : Base64.decode(encoded, 0);
    }

    public static int getStatusBarHeight(Context context) {
        int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the platform dimension resource cannot be found.
        return identifier > 0 ? context.getResources().getDimensionPixelSize(identifier) : 0;
    }

    public static final boolean matchesVersionTag() {
        // Checks the fixed version string for the literal tag, case-sensitively; with the literals
        // shown, it yields false.
        return kotlin.text.StringsKt.contains("1.2.13", "888", false);
    }
}
