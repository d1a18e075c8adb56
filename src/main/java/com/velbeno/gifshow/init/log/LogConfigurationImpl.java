/*
 * Implements the logging SDK's configuration. Identity and device values are passed through from
 * static fields of DeviceInfo2 and other helpers, and experiment and preference values are read
 * from AbTestConfig, FoundationPreferenceHelper and DefaultPreferenceHelper. The uploader factory
 * methods build a new uploader object on each call. Some instance fields are filled lazily and
 * then reused (logger, compression settings, sampling ratios, black list), while the JSON-backed
 * getters keep the last raw string and its parsed result in a static Pair, so an unchanged string
 * is not parsed again. getHeartBeatConfig hands this object to HeartBeatConfig, which reads
 * heartBeatTypeToken from it.
 */
package com.velbeno.gifshow.init.log;

import android.content.Context;
import android.os.Environment;
import android.util.Pair;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.dalrario.oversea.framework.datastore.file.FileManager;
import com.kuaishou.client.log.packages.nano.ClientLog;
import com.velbeno.gifshow.init.utils.ExperimentHelper;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.GameReadyChecker;
import com.velbeno.utility.singleton.Singleton;

import logpolicy.SessionPageInfo;
import logpolicy.UploadPolicy;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import abtest.AbTestConfig;
import abtest.HotStartConfigHelper;
import abtest.DefaultPreferenceHelper;
import abtest.FoundationPreferenceHelper;

import app.auth.AuthManager;

import appcontext.AppContextHolder;

import app.device.DeviceInfo2;

import buildvariant.FlavorConfig;

import cpu.CpuInfoHelper;

import debugflags.DebugFlags;

import downloadlog.DownloadLogger;

import filedir.DirLoader;

import filestore.ExternalDirResolver;
import filestore.FileStorePaths;
import filestore.LazyValue;

import gameconfig.GameConfigManager;


import locate.LocationProvider;

import location.LocationData;

import logcallback.BatchUploadCallback;
import logcallback.UploadCallback;

import logcompress.CompressionConfig;

import logmodel.LocationInfo;
import heartbeat.HeartBeatDegradeConfig;
import app.logevent.UserRouteRule;

import logprinter.Logger;

import logsdk.LogConfig;
import logsdk.LogRuntimeConfig;

import logsession.UploadSession;

import logupload.BatchUploader;
import logupload.EventUploader;
import logupload.OptedUploader;

import network.NetworkUtils;

import reco.RecoEvent;

import session.SessionHolder;

public class LogConfigurationImpl implements LogConfig {

    /**
     * getTabNames returns this list itself, so any change a caller makes is seen by every later
     * caller.
     */
    public final List<String> tabNames = new ArrayList<>(Arrays.asList(
            "SELECTED_VIDEO", "FOLLOW", "FIND", "HOT", "NEARBY",
            "MY_PROFILE", "SEARCH_PAGE", "MESSAGE", "NOTIFICATIONS", "NEWS", "LIVE_TOPTAB", "TELE_KWAI",
            "TELE_KWAI_NEW", "ECOMMERCE"));
    /**
     * Returned as-is by getDefaultTabNames, with the same sharing as tabNames.
     */
    public final List<String> defaultTabNames = new ArrayList<>(Collections.singletonList(
            "SELECTED_VIDEO"));
    /**
     * Assigned on the first getCompressionSettings call; volatile makes the written value visible
     * to other threads.
     */
    public volatile CompressionConfig compressionConfig;
    /**
     * Assigned on the first getLogger call and reused afterwards.
     */
    public volatile Logger logger;
    /**
     * Gives the Map<String, Float> type that getSamplingRatios parses its JSON into.
     */
    public final TypeToken<Map<String, Float>> ratioTypeToken = new TypeToken<Map<String, Float>>() {};
    /**
     * Stays null until getSamplingRatios produces a non-null map; after that the preference is
     * never read again by this instance.
     */
    public Map<String, Float> samplingRatios;
    /**
     * The raw comma-separated string behind blackList, kept so getBlackList splits again only when
     * the string changes.
     */
    public String blackListRaw;
    public List<String> blackList;
    /**
     * Not final; getRouteTraceWhitelist rebuilds it if it has been set to null.
     */
    public TypeToken<Map<String, Map<String, UserRouteRule>>> routeTraceTypeToken = new TypeToken<Map<String, Map<String, UserRouteRule>>>() {};
    /**
     * Read by HeartBeatConfig when it parses the degrade config.
     */
    public final TypeToken<HeartBeatDegradeConfig> heartBeatTypeToken = new TypeToken<HeartBeatDegradeConfig>() {};

    @Override
    public EventUploader<RecoEvent> getTaskFactory() {
        return new RecoLogUploader();
    }

    @Override
    public UploadPolicy getUploadPolicy() {
        return UploadPolicy.DEFAULT;
    }

    @Override
    public int getEnvironmentLevel() {

        // The build-type string maps to a level: "debug" gives 1, "release" gives 3, and any other
        // value gives 0.
        switch (GameReadyChecker.getBuildType("release")) {
            case "debug":
                return 1;
            case "release":
                return 3;
            default:
                return 0;
        }
    }

    @Override
    public Long getLastSessionId() {
        GameConfigManager manager = GameConfigManager.INSTANCE;
        // Throws NullPointerException when the config value is null; otherwise the method returns
        // null.
        Objects.requireNonNull(GameConfigManager.config.getValue());
        return null;
    }

    @Override
    public LogRuntimeConfig getHeartBeatConfig() {
        // A new HeartBeatConfig is built per call, with this object as its owner.
        return new HeartBeatConfig(this);
    }

    @Override
    public int getSdkVersion() {
        return DeviceInfo2.maxCacheSize;
    }

    @Override
    public String getFlavor() {
        int flavorIndex = FlavorConfig.flavorIndex;
        return "";
    }

    @Override
    public Logger getLogger() {
        if (logger == null) {
            // Created once and reused on every later call.
            logger = new LogConfigurationLogger();
        }
        return logger;
    }

    @Override
    public CompressionConfig getCompressionSettings() {
        if (compressionConfig == null) {
            // Falls back to the DEFAULT constant the first time; later calls return the stored
            // value.
            compressionConfig = CompressionConfig.DEFAULT;
        }
        return compressionConfig;
    }

    @Override
    public List<String> getLaunchActivities() {
        // Arrays.asList gives a fixed-size list, so callers cannot add launch activities to it.
        return Arrays.asList("com.torrotra.prirobex.MainActivity");
    }

    @Override
    public String getAppName() {
        return DeviceInfo2.deviceStatus;
    }

    @Override
    public int getCalculatedCacheSize() {
        // The key is recorded as accessed before the read; stored values below 1,048,576 give 0.
        DefaultPreferenceHelper.accessedKeys.add("CaculateCacheSize");
        // The long is shifted by 20 to give megabytes before it is cast to int; 3,145,728 bytes
        // gives 3.
        return (int) (DefaultPreferenceHelper.preferences.getLong("CaculateCacheSize", 0L) >> 20);
    }

    @Override
    public int getMaxBatchSize() {
        return 20;
    }

    @Override
    public SessionPageInfo getStorageType() {
        return SessionPageInfo.DEFAULT;
    }

    @Override
    public String getBuildId() {
        return DeviceInfo2.deviceBrand;
    }

    @Override
    public String getChannel() {
        return DeviceInfo2.deviceType;
    }

    @Override
    public String getDeviceId() {
        return DeviceInfo2.osName;
    }

    @Override
    public int getCpuTier() {
        // Returns the second element of the pair given by getCpuMajorFreq.
        return CpuInfoHelper.getCpuMajorFreq().getSecond();
    }

    @Override
    public File getLogDirectory() {
        return FileStorePaths.logDir;
    }

    @Override
    public String getSessionKey() {
        try {
            return SessionHolder.sessionKey;
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public List<String> getTabNames() {
        return tabNames;
    }

    @Override
    public String getRawDeviceId() {
        // Goes through getDeviceId, so it reflects the same DeviceInfo2 field.
        String deviceId = getDeviceId();
        String rawDeviceId = "";
        if (!TextUtils.isEmpty(deviceId)) {
            // The 8-character "ANDROID_" prefix is removed only when something follows it:
            // "ANDROID_abc123" gives "abc123", while "ANDROID_" alone is returned unchanged.
            if (deviceId.startsWith("ANDROID_") && deviceId.length() > 8) {
                rawDeviceId = deviceId.substring(8);
            } else {
                rawDeviceId = deviceId;
            }
        }
        return rawDeviceId;
    }

    @Override
    public String getSubAppName() {
        return DeviceInfo2.deviceId;
    }

    @Override
    public String getSignature() {
        return DeviceInfo2.serviceName;
    }

    @Override
    public String getAppId() {
        return DeviceInfo2.osVersion;
    }

    @Override
    public List<String> getDefaultTabNames() {
        return defaultTabNames;
    }

    @Override
    public boolean isLogEnabled() {
        DebugFlags flags = DebugFlags.INSTANCE;
        // Logging is reported enabled unless the static DebugFlags.logDisabled flag is set.
        return !DebugFlags.logDisabled;
    }

    @Override
    public int getNetworkTypeCode() {
        // Codes 1, 2 and 7 pass through unchanged, codes 3 to 6 are reversed (3 gives 6, 4 gives
        // 5, 5 gives 4, 6 gives 3), and 0 or any unknown code gives 0.
        switch (NetworkUtils.getNetworkType(DeviceInfo2.getApplication())) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 6;
            case 4:
                return 5;
            case 5:
                return 4;
            case 6:
                return 3;
            case 7:
                return 7;
            default:
            case 0:
                return 0;
        }
    }

    @Override
    public Long getUserId() {
        Long userId = null;
        // An empty or null id gives null, and "123" gives 123.
        if (!TextUtils.isEmpty(AuthManager.INSTANCE.getUserId())) {
            String userIdText = AuthManager.INSTANCE.getUserId();
            long parsedId = 0L;
            if (userIdText != null) {
                try {
                    parsedId = Long.parseLong(userIdText);
                } catch (Exception e) {
                    // a malformed id is reported as 0
                }
            }
            userId = parsedId;
        }
        return userId;
    }

    /**
     * Both preference values are cached in static fields after the first read, with -1 meaning not
     * yet read.
     */
    @Override
    public int getTinyLaunchState() {
        // -1 marks a value not yet read from preferences
        if (LogInitPreferences.tinyStartCount == -1) {
            LogInitPreferences.tinyStartCount = LogInitPreferences.getPreferences().getInt("KEY_TINY_START_COUNT", 0);
        }
        // The launched flag is read only when the start count is zero or less: a count of 2 gives
        // 5 at once, while a count of 0 with the flag false gives 0.
        if (LogInitPreferences.tinyStartCount <= 0) {
            if (LogInitPreferences.tinyAppLaunched == -1) {
                LogInitPreferences.tinyAppLaunched = LogInitPreferences.getPreferences().getBoolean("key_tiny_app_has_launch", false) ? 1 : 0;
            }
            if (LogInitPreferences.tinyAppLaunched != 1) {
                return 0;
            }
        }
        return 5;
    }

    @Override
    public LocationInfo getLocationInfo() {
        // A LocationInfo is always returned; its location fields stay unset when no last location
        // is available.
        LocationInfo locationInfo = new LocationInfo();
        LocationData location = null;
        try {
            location = LocationProvider.getLastLocation();
        } catch (Throwable e) {
            // location is optional
        }
        if (location != null) {
            locationInfo.address = location.getAddress();
            locationInfo.latitude = ExperimentHelper.formatCoordinate(location.getLatitude());
            locationInfo.longitude = ExperimentHelper.formatCoordinate(location.getLongitude());
            locationInfo.city = location.getCity();
            locationInfo.country = location.getCountry();
            locationInfo.province = location.getProvince();
            locationInfo.street = location.getStreet();
        }

        // Only non-empty bucket and country values are added; with neither present, extra
        // serializes as "{}".
        JsonObject extra = new JsonObject();
        String bucket = AppContextHolder.getBucket();
        if (!TextUtils.isEmpty(bucket)) {
            extra.addProperty("bucket", bucket);
        }
        String country = HotStartConfigHelper.getCurrentCountry();
        if (!TextUtils.isEmpty(country)) {
            extra.addProperty("country", country);
        }

        locationInfo.extra = extra.toString();

        return locationInfo;
    }

    @Override
    public Map<String, Map<String, UserRouteRule>> getRouteTraceWhitelist() {
        if (this.routeTraceTypeToken == null) {
            this.routeTraceTypeToken = new TypeToken<Map<String, Map<String, UserRouteRule>>>() {};
        }

        Type type = this.routeTraceTypeToken.getType();
        // The key is recorded as accessed before the preference is read.
        AbTestConfig.accessedKeys.add("UserRouteTraceWhitelist");
        String json = AbTestConfig.preferences.getString("user_route_trace_whitelist", "");
        HashMap whitelist = null;
        if (json != null && json != "") {
            // the last parsed value is cached together with its source string
            Pair cached = AbTestConfig.userRouteTraceWhitelistCache;
            // A cache hit returns a new HashMap built from the cached map, so top-level changes by
            // a caller do not reach the shared cache; the inner maps are still shared.
            if (cached != null && json.equals(cached.first)) {
                if (cached.second != null) {
                    whitelist = new HashMap<>((Map) cached.second);
                }
            } else {
                // The parse result is copied into a ConcurrentHashMap before it is stored in the
                // static cache.
                Map parsed = (Map) aegon.chrome.base.i_2.fromJson(json, type);
                if (parsed != null) {
                    parsed = new ConcurrentHashMap<>(parsed);
                }
                // The Pair is stored even when parsing gives null, so the same string is not
                // parsed again and the caller gets null.
                AbTestConfig.userRouteTraceWhitelistCache = Pair.create(json, parsed);
                if (parsed != null) {
                    whitelist = new HashMap<>(parsed);
                }
            }
        }
        return whitelist;
    }

    @Override
    public Map<String, Float> getSamplingRatios() {
        // The lookup runs only while the field is null, so a null result is looked up again on the
        // next call.
        if (samplingRatios == null) {
            Type type = ratioTypeToken.getType();
            FoundationPreferenceHelper.accessedKeys.add("ClientLogSamplingRatioConfig");
            String json = FoundationPreferenceHelper.preferences.getString("client_log_sampling_ratio_config", "");
            HashMap ratios = null;
            if (json != null && json != "") {
                // This cache is static in FoundationPreferenceHelper, so a new
                // LogConfigurationImpl with an unchanged string reuses the earlier parse.
                Pair cached = FoundationPreferenceHelper.clientLogSamplingCache;
                if (cached != null && json.equals(cached.first)) {
                    if (cached.second != null) {
                        ratios = new HashMap<>((Map) cached.second);
                    }
                } else {
                    Map parsed = (Map) aegon.chrome.base.i_2.fromJson(json, type);
                    if (parsed != null) {
                        parsed = new ConcurrentHashMap<>(parsed);
                    }
                    FoundationPreferenceHelper.clientLogSamplingCache = Pair.create(json, parsed);
                    if (parsed != null) {
                        ratios = new HashMap<>(parsed);
                    }
                }
            }
            samplingRatios = ratios;
        }
        return samplingRatios;
    }

    @Override
    public File getLogFile() {
        // ensureInit runs before dirCache and dirProvider are read from the manager.
        FileManager manager = Singleton.get(FileManager.class);
        manager.ensureInit();
        Map<String, File> dirCache = manager.dirCache;
        LazyValue<File> dirProvider = manager.dirProvider;
        boolean usable = true;
        File file = manager.resolveDir(dirCache, dirProvider, new DirLoader(manager, 1));
        String absolutePath = file.getAbsolutePath();
        // only a dir on shared external storage outside the app's own external dir is returned
        if (absolutePath.contains(Environment.getExternalStorageDirectory().getAbsolutePath())) {
            Context context = DeviceInfo2.getApplication();
            // The presence of "file_lock_file" in the internal files directory is checked once and
            // then kept in a static field: 1 if present, 0 if not.
            if (LogInitPreferences.fileLockState == -1) {
                LogInitPreferences.fileLockState = new File(DeviceInfo2.application.getFilesDir(), "file_lock_file").exists() ? 1 : 0;
            }
            File cacheDir;
            // The state decides whether ExternalDirResolver or the Context supplies the external
            // cache directory.
            if (LogInitPreferences.fileLockState == 1) {
                cacheDir = ExternalDirResolver.INSTANCE.getExternalCacheDir(context);
            } else {
                cacheDir = context.getExternalCacheDir();
            }
            File parentFile;
            String appDirPath;
            // appDirPath is the parent of the chosen cache directory.
            if (cacheDir != null && (parentFile = cacheDir.getParentFile()) != null) {
                appDirPath = parentFile.getAbsolutePath();
            } else {
                appDirPath = null;
            }
            // The checks are substring matches. If the parent is
            // "/storage/emulated/0/Android/data/x", then "/storage/emulated/0/logs" is returned,
            // while "/storage/emulated/0/Android/data/x/files/logs" gives null; a missing parent
            // also gives null.
            if (appDirPath == null || absolutePath.contains(appDirPath)) {
                usable = false;
            }
        } else {
            usable = false;
        }
        if (usable) {
            return file;
        }
        return null;
    }

    @Override
    public List<String> getBlackList() {
        AbTestConfig.accessedKeys.add("ClientLogBlackList");
        String newListRaw;
        // Uses the same AbTestConfig valueCache rule as the ratio getters, so with caching on, the
        // first string read is kept.
        if (AbTestConfig.cacheEnabled) {
            ConcurrentHashMap cache = AbTestConfig.valueCache;
            Object cached = cache.get("client_log_black_list");
            if (cached != null) {
                newListRaw = (String) cached;
            } else {
                newListRaw = AbTestConfig.preferences.getString("client_log_black_list", "");
                cache.put("client_log_black_list", newListRaw);
            }
        } else {
            newListRaw = AbTestConfig.preferences.getString("client_log_black_list", "");
        }
        // TextUtils.equals handles null, so an unchanged raw string returns the earlier list
        // without splitting it again.
        if (TextUtils.equals(blackListRaw, newListRaw)) {
            return blackList;
        }
        blackListRaw = newListRaw;
        if (!TextUtils.isEmpty(blackListRaw)) {
            // Splitting "a,b,c" gives [a, b, c], and trailing empty parts are dropped, so "a,b,"
            // gives [a, b]; the list is fixed-size.
            blackList = Arrays.asList(blackListRaw.split(","));
        } else {
            blackList = null;
        }
        return blackList;
    }

    @Override
    public String getDatabaseName() {
        return "kwai_log_db";
    }

    @Override
    public boolean shouldForceReport(ClientLog.ReportEvent reportEvent) {
        // A null event is never forced; otherwise a heart-beat event, a video stat event or an
        // exception event forces the report, and each package is null-checked first.
        if (reportEvent == null) {
            return false;
        }
        if (reportEvent.statPackage != null && reportEvent.statPackage.heartBeatEvent != null) {
            return true;
        }
        if (reportEvent.statPackage != null && reportEvent.statPackage.videoStatEvent != null) {
            return true;
        }
        if (reportEvent.eventPackage != null && reportEvent.eventPackage.exceptionEvent != null) {
            return true;
        }
        return false;

    }

    @Override
    public OptedUploader createOptedUploader(UploadSession p, UploadCallback d) {
        // The only difference from createUploader is the true passed first.
        return new KwaiLogUploaderOpted(true, p, d);
    }

    @Override
    public OptedUploader createUploader(UploadSession p, UploadCallback d) {
        return new KwaiLogUploaderOpted(false, p, d);
    }

    @Override
    public BatchUploader<ClientLog.BatchReportEvent> createBatchOptedUploader(UploadSession p, BatchUploadCallback d) {
        // The only difference from createBatchUploader is the true passed first.
        return new DynamicTabsConfig(true, p, d);
    }

    @Override
    public BatchUploader<ClientLog.BatchReportEvent> createBatchUploader(UploadSession p, BatchUploadCallback d) {
        return new DynamicTabsConfig(false, p, d);
    }

    @Override
    public int getProductId() {
        return 42;
    }

    @Override
    public int getPlatform() {
        return 1;
    }

    @Override
    public long getUploadIntervalMillis() {
        // two hours
        return 7200000L;
    }
}
