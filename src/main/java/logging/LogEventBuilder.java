/*
 * Builds the CommonPackage attached to log events. It copies identity, app, network, location and
 * time details from LogConfig and the optional TrackSettings into proto packages, and merges
 * several flags into the global attribute JSON. For a fixed set of event types it assigns per-type
 * sequence numbers, persisted through CustomEventCounter. It also gathers route-trace maps from an
 * activity's fragment stack, or from a WebView activity itself. Device details, the ISP name and
 * the time zone string are computed once and reused on later calls.
 */
package logging;

import aegon.chrome.base.LogStringBuilder;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import androidx.navigation.fragment.b_2;

import checks.NullChecks;

import kotlin.collections.CollectionsKt;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velbeno.utility.NetworkUtils;

import logsdk.LogConfig;
import logsdk.LogRuntimeConfig;

import kotlin.jvm.functions.Function0;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.internal.Lambda;

import kotlin.LazyKt;
import kotlin.Lazy;

import logutil.LogUtil;

import app.logevent.GeoLocation;
import app.logevent.RouteTraceBase;

import page.ActivityRecord;
import page.FragmentRecord;
import page.LogContext;

import proto.AdditionalSeqIdPackage;
import proto.AppPackage;
import proto.CommonPackage;
import proto.DevicePackage;
import proto.IdentityPackage;
import proto.LocationPackage;
import proto.NetworkPackage;
import proto.TimePackage;

import storage.LogStorage;

import kotlin.text.StringsKt;

import tracking.TrackSettings;

public final class LogEventBuilder {
    /**
     * Created only when loggingEnabled is true; otherwise it stays null and sequence numbering is
     * skipped.
     */
    public CustomEventCounter customEventCounter;
    public final LogConfig logConfig;
    public final LogContext environment;
    public final boolean loggingEnabled;
    public final LogRuntimeConfig loggerSwitch;
    /**
     * Built on first access; the same DevicePackage object is then placed in every CommonPackage
     * this builder returns.
     */
    public final Lazy deviceInfo;
    /**
     * Holds "display name, space, zone id", filled on the first populateCommonPackage call and not
     * refreshed afterwards.
     */
    public String timeZoneId;
    /**
     * Counts ISP lookups, so that repeated empty results stop after five tries.
     */
    public final AtomicInteger retryCount;
    public String ispCache;

    /**
     * Appends route-trace maps to list, in stack order, from each fragment of the activity that
     * has a trace. With an empty or missing stack, it instead uses the activity's own trace, but
     * only for WebView activities. Nothing is added unless both logging and route tracing are
     * enabled.
     */
    public final void collectExtraAttrs(ActivityRecord record, List<Map<String, JsonElement>> list) {
        if (this.loggingEnabled && this.loggerSwitch.isRouteTraceEnabled()) {
            RouteTraceBase routeTrace = null;
            ImmutableList<FragmentRecord> pageStack;
            if (record != null) {
                pageStack = record.fragmentStack.fragments;
            } else {
                pageStack = null;
            }
            // With no fragments, only a WebView activity can contribute; any other activity falls
            // through and adds nothing.
            if (pageStack == null || pageStack.isEmpty()) {
                ComponentName name;
                String shortClassName;
                boolean isWebView;
                if (record != null && (name = record.componentName) != null && (shortClassName = name.getShortClassName()) != null) {
                    // This is a case-sensitive substring test: ".ui.WebViewActivity" matches,
                    // ".ui.webviewactivity" does not.
                    isWebView = StringsKt.contains(shortClassName, "WebViewActivity", false);
                } else {
                    isWebView = false;
                }
                if (isWebView) {
                    if (record != null) {
                        routeTrace = record.routeTrace;
                    }
                    if (routeTrace != null && routeTrace.hasRouteTrace()) {
                        ImmutableList<ImmutableMap<String, JsonElement>> routeTraceList = routeTrace.getRouteTrace();
                        if (routeTraceList != null) {
                            list.addAll(routeTraceList);
                            return;
                        }
                    }
                    // This returns whether or not a trace was added, because the fragment loop
                    // below has nothing to iterate here.
                    return;
                }
            }
            if (pageStack != null && !pageStack.isEmpty()) {
                Iterator iterator = pageStack.iterator();
                while (iterator.hasNext()) {
                    FragmentRecord fragment = (FragmentRecord) iterator.next();
                    NullChecks.checkNotNullValue(fragment, "p");
                    RouteTraceBase fragmentTrace = fragment.routeTrace;
                    // Fragments without a trace, or whose trace has no list, are skipped without
                    // stopping the loop.
                    if (fragmentTrace != null && fragmentTrace.hasRouteTrace()) {
                        ImmutableList<ImmutableMap<String, JsonElement>> routeTraceList = fragmentTrace.getRouteTrace();
                        if (routeTraceList != null) {
                            list.addAll(routeTraceList);
                        }
                    }
                }
            }
        }
    }

    public LogEventBuilder(LogConfig logConfiguration, Context context, LogContext environment, boolean loggingEnabled) {
        NullChecks.checkNotNullParameter(logConfiguration, "logConfiguration");
        NullChecks.checkNotNullParameter(context, "context");
        this.logConfig = logConfiguration;
        this.environment = environment;
        this.loggingEnabled = loggingEnabled;
        // The runtime switch that gates route tracing is read from getHeartBeatConfig and must be
        // non-null.
        LogRuntimeConfig loggerSwitch = logConfiguration.getHeartBeatConfig();
        NullChecks.checkNotNullValue(loggerSwitch, "logConfiguration.loggerSwitch");
        this.loggerSwitch = loggerSwitch;
        final class DeviceInfoFactory extends Lambda<DevicePackage> implements Function0<DevicePackage> {
            @Override
            public final DevicePackage invoke() {
                Objects.requireNonNull(LogEventBuilder.this);
                DevicePackage devicePackage = new DevicePackage();
                // The OS version is the numeric SDK level as text, for example "33".
                devicePackage.osVersion = String.valueOf(Build.VERSION.SDK_INT);
                devicePackage.model = LogStringBuilder.appendWithSuffix(new StringBuilder().append(Build.MANUFACTURER).append('('), Build.MODEL, ')');
                return devicePackage;
            }

            public DeviceInfoFactory() {
                super(0);
            }
        }
        this.deviceInfo = LazyKt.lazy(new DeviceInfoFactory());
        this.timeZoneId = "";
        this.ispCache = "";
        this.retryCount = new AtomicInteger();
        // Creating the counter here reads the persisted counts immediately.
        if (loggingEnabled) {
            this.customEventCounter = new CustomEventCounter(context);
        }
    }

    /**
     * Each call builds a fresh CommonPackage and replaces most nullable strings with "". It may
     * also update the ISP and time zone caches, and for counted event types it persists new
     * sequence numbers.
     */
    public final CommonPackage populateCommonPackage(TrackSettings settings, String customType, boolean includeKhfVersion, boolean includeRatio, float ratio) {
        CommonPackage commonPackage = new CommonPackage();
        String zoneName = "";
        if (settings != null) {
            String serviceName = settings.serviceName;
            commonPackage.serviceName = serviceName == null ? "" : serviceName;
            String subBiz = settings.subBiz;
            commonPackage.subBiz = subBiz == null ? "" : subBiz;
            commonPackage.needEncrypt = settings.needEncrypt;
            String h5ExtraAttr = settings.h5ExtraAttr;
            commonPackage.h5ExtraAttr = h5ExtraAttr == null ? "" : h5ExtraAttr;
        }
        JsonObject settingsAttr;
        boolean hasAzerothTag;
        if (settings != null && (settingsAttr = settings.globalAttr) != null) {
            hasAzerothTag = settingsAttr.has("from_azeroth");
        } else {
            hasAzerothTag = false;
        }
        JsonObject viewAttr;
        // The caller's own globalAttr object is modified in place when present. Because
        // addProperty replaces existing keys, repeated calls with the same settings overwrite the
        // same entries.
        if (settings == null || (viewAttr = settings.globalAttr) == null) {
            viewAttr = new JsonObject();
        }
        // 1 when b_2.inForeground is false, otherwise 0.
        viewAttr.addProperty("is_background", !b_2.inForeground ? 1 : 0);
        // Optional keys are added only when they carry information: obiwan_io_disabled when true,
        // land_id when non-empty, kwai_tiny_type when non-zero.
        viewAttr.addProperty("device_persona_score", this.logConfig.getDevicePersonaScore());
        if (this.logConfig.isObiwanIoDisabled()) {
            viewAttr.addProperty("obiwan_io_disabled", 1);
        }
        String landId = this.logConfig.getLandId();
        if (landId != null && landId.length() != 0) {
            viewAttr.addProperty("land_id", this.logConfig.getLandId());
        }
        if (includeKhfVersion) {
            String khfVersion = this.logConfig.getKhfKchVersion();
            viewAttr.addProperty("khf_kch_version", khfVersion == null ? "" : khfVersion);
        }
        int tinyType = this.logConfig.getKwaiTinyType();
        if (tinyType != 0) {
            viewAttr.addProperty("kwai_tiny_type", tinyType);
        }
        if (includeRatio) {
            viewAttr.addProperty("ratio", ratio);
        }
        // The JSON is serialized only here, after all keys are added, so later changes to the
        // object would not reach the package.
        commonPackage.globalAttr = viewAttr.toString();
        IdentityPackage identityPackage = new IdentityPackage();
        Number userId = this.logConfig.getUserId();
        long customSeqId = 0L;
        Number number = 0L;
        // A null user id is sent as 0.
        identityPackage.userId = (userId == null ? number : userId).longValue();
        String deviceId = this.logConfig.getDeviceId();
        identityPackage.deviceId = deviceId == null ? "" : deviceId;
        String userFlag = this.logConfig.getUserFlag();
        identityPackage.userFlag = userFlag == null ? "" : userFlag;
        // When the global attributes carry "from_azeroth", globalId is left unset on the identity
        // package.
        if (!hasAzerothTag) {
            String globalId = this.logConfig.getGlobalId();
            identityPackage.globalId = globalId == null ? "" : globalId;
        }
        commonPackage.identityPackage = identityPackage;
        commonPackage.devicePackage = (DevicePackage) this.deviceInfo.getValue();
        AppPackage appPackage = new AppPackage();
        String versionName = this.logConfig.getVersionName();
        appPackage.versionName = versionName == null ? "" : versionName;
        appPackage.versionCode = this.logConfig.getVersionCode();
        String channel = this.logConfig.getChannel();
        appPackage.channel = channel == null ? "" : channel;
        Locale locale = Locale.getDefault();
        NullChecks.checkNotNullValue(locale, "Locale.getDefault()");
        String language = locale.getLanguage();
        appPackage.language = language == null ? "" : language;
        appPackage.platform = this.logConfig.getPlatform();
        appPackage.product = this.logConfig.getProduct();
        String packageName = this.logConfig.getPackageName();
        appPackage.packageName = packageName == null ? "" : packageName;
        appPackage.buildType = this.logConfig.getBuildType();
        String container;
        if (settings != null) {
            container = settings.container;
        } else {
            container = null;
        }
        appPackage.container = container == null ? "" : container;
        commonPackage.appPackage = appPackage;
        NetworkPackage networkPackage = new NetworkPackage();
        networkPackage.type = this.logConfig.getNetworkType();
        String ispCache2 = this.ispCache;
        // the ISP lookup is retried at most five times
        if ((ispCache2 == null || ispCache2.length() == 0) && this.retryCount.get() < 5) {
            // A null or empty result leaves the cache empty, so a later call tries again. Once
            // five lookups are used, the ISP is sent as "".
            this.ispCache = NetworkUtils.getIspName();
            this.retryCount.incrementAndGet();
        }
        String isp = this.ispCache;
        networkPackage.isp = isp == null ? "" : isp;
        commonPackage.networkPackage = networkPackage;
        LocationPackage locationPackage = new LocationPackage();
        GeoLocation location = this.logConfig.getLocation();
        if (location != null) {
            String city = location.city;
            locationPackage.city = city == null ? "" : city;
            String country = location.country;
            locationPackage.country = country == null ? "" : country;
            locationPackage.latitude = location.latitude;
            locationPackage.longitude = location.longitude;
            String province = location.province;
            locationPackage.province = province == null ? "" : province;
            String street = location.street;
            locationPackage.street = street == null ? "" : street;
            String unnormalized = location.unnormalized;
            locationPackage.unnormalized = unnormalized == null ? "" : unnormalized;
            String county = location.county;
            locationPackage.county = county == null ? "" : county;
        }
        commonPackage.locationPackage = locationPackage;
        TimePackage timePackage = new TimePackage();
        Long clientDiff = this.logConfig.getClientTimeDifference();
        // syncStatus is set to 1 only when a client time difference is known; otherwise both
        // fields keep their defaults.
        if (clientDiff != null) {
            timePackage.syncStatus = 1;
            timePackage.clientTimeDifference = clientDiff;
        }
        String cachedZone = this.timeZoneId;
        // Style 0 is TimeZone.SHORT, so for Europe/Berlin the result is "CET Europe/Berlin". If
        // the display name throws or is null, the string starts with a space before the zone id.
        if (cachedZone == null || cachedZone.length() == 0) {
            TimeZone zone = TimeZone.getDefault();
            StringBuilder builder = new StringBuilder();
            if (zone != null) {
                try {
                    String displayName = zone.getDisplayName(false, 0);
                    if (displayName != null) {
                        zoneName = displayName;
                    }
                } catch (Throwable ignored) {
                    // the display name is optional; the zone id is still appended
                }
            }
            StringBuilder zoneBuilder = builder.append(zoneName).append(" ");
            NullChecks.checkNotNullValue(zone, "zone");
            this.timeZoneId = zoneBuilder.append(zone.getID()).toString();
        }
        timePackage.timeZone = this.timeZoneId;
        commonPackage.timePackage = timePackage;
        // The condition holds only when logging is enabled and customType is non-empty, so the
        // seq-id package is attached only in that case.
        if (this.loggingEnabled && (customType != null && customType.length() != 0 ? 0 : 1) == 0) {
            AdditionalSeqIdPackage additionalSeqIdPackage = new AdditionalSeqIdPackage();
            additionalSeqIdPackage.customType = customType;
            Function0<Boolean> enabledFlag = LogUtil.enabledFlag;
            // Only these seven types are numbered; any other non-empty type gets a package with
            // customSeqId left unset.
            if (customType != null
                    ? CollectionsKt.listOf(new String[]{"showEvent", "click_event", "task_event", "launchEvent", "videoStatEvent",
                    "appUsageStatEvent", "audienceStatEvent"}).contains(customType) : false) {
                CustomEventCounter counter = this.customEventCounter;
                if (counter != null && (customType != null && customType.length() != 0 ? 0 : 1) == 0) {
                    // The sequence continues from the stored count: a stored 41 gives 42, and a
                    // type with no count starts at 0 and gets 1.
                    Long stored = counter.counts.get(customType);
                    if (stored != null) {
                        customSeqId = stored;
                    }
                    customSeqId += 1L;
                    counter.counts.put(customType, customSeqId);
                    // A result of 1 means the type was not counted before, so the stored type set
                    // has to be rewritten.
                    if (customSeqId == 1L) {
                        counter.dirty = true;
                    }
                    LogStorage.Editor storageEditor = counter.getSeqIdPrefs().edit();
                    if (counter.dirty) {
                        Set<String> set = counter.counts.keySet();
                        storageEditor.editor.putStringSet("key_custom_types", set);
                        counter.dirty = false;
                    }
                    // Every counter is rewritten on each numbered event, not just the one that
                    // changed.
                    for (Map.Entry<String, Long> entry : counter.counts.entrySet()) {
                        String key = entry.getKey();
                        long longValue = ((Number) entry.getValue()).longValue();
                        storageEditor.editor.putLong(key, longValue);
                    }
                    storageEditor.editor.apply();
                }
                // If the counter is null, customSeqId stays 0.
                additionalSeqIdPackage.customSeqId = customSeqId;
            }
            commonPackage.additionalSeqIdPackage = additionalSeqIdPackage;
        }
        return commonPackage;
    }
}
