package app.device;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.singleton.Singleton;

import java.util.Locale;

import app.config.AppConfig;
import app.env.Environment;
import app.locale.LocaleManager;

public final class DeviceInfo2 {
    public static String osVersion = "ANDROID_UNKNOWN";
    public static String device_rom_number = "ANDROID_UNKNOWN";
    public static String appVersion = "";
    public static String deviceBrand = "UNKNOWN";
    public static String deviceType = "UNKNOWN";
    public static String productName = "UNKNOWN";
    public static long startTime;
    /** When this process started, on the elapsed-since-boot clock. */
    public static long startElapsedRealtime = android.os.Process.getStartElapsedRealtime();
    public static String userAgentPrefix;
    public static long buildTime;
    public static String deviceId;
    /** The device's encoded global id, sent with the common params when set; empty until set. */
    public static volatile String egid = "";
    public static volatile boolean debugEnabled;
    /** A release build: no debug tools or debug-only start tasks. */
    public static volatile boolean isReleaseBuild = true;
    public static volatile boolean serviceReady;
    public static volatile boolean configLoaded;
    public static volatile boolean initialized;
    public static String serviceName;
    public static String deviceStatus;
    public static Supplier<String> archTypeSupplier = Suppliers.ofInstance("UNKNOWN");
    public static Supplier<String> abiSupplier = Suppliers.ofInstance("UNKNOWN");
    public static String clientName = "Acme-media";
    public static Application application = null;
    public static String abiType = "UNKNOWN";
    public static int maxCacheSize = 100;
    public static String sdkVersion = "";
    public static String userAgentSuffix = "";
    public static String schemePrefix = "arcadeapp://";
    public static String osName = "android";
    public static String channel = "";
    public static String versionName = "";
    /** The package's version code, filled with the version name at start. */
    public static int versionCode;
    /** Server environment flags: development, staging and pre-release builds. */
    public static volatile boolean isDevEnv;
    public static volatile boolean isStagingEnv;
    public static volatile boolean isPreEnv;
    public static volatile boolean debugMode;
    /** True in the app's secondary processes (not the main one). */
    public static volatile boolean otherProcess;

    private static final DeviceInfo2 sInstance = new DeviceInfo2();
    private static final DnsResolverConfig DNS_RESOLVER_CONFIG = new DnsResolverConfig();

    public static DeviceInfo2 getInstance() {
        return sInstance;
    }

    public android.app.Activity getTopActivity() {
        return getHostInterface().getTopActivity();
    }

    /** The application context. */
    public android.content.Context getContext() {
        return getApplication();
    }

    /** The activity in front, when it is a FragmentActivity. */
    public androidx.fragment.app.FragmentActivity getCurrentActivity() {
        return getHostInterface().getCurrentActivity();
    }

    /**
     * Resources adapted to the app's design density by the host.
     */
    public Resources adaptResources(Resources resources, Context context) {
        return getHostInterface().getWrappedResources(resources, context);
    }

    public static String getDeviceModel() {
        StringBuilder builder = new StringBuilder();
        builder.append(Build.MANUFACTURER);
        builder.append("(");
        builder.append(Build.MODEL);
        builder.append(")");
        return builder.toString();
    }

    public static HostInterface getHostInterface() {
        // Throws or returns null per Singleton if no host implementation is registered; every
        // getter below depends on it.
        return Singleton.get(HostInterface.class);
    }

    public static Application getApplication() {
        return getHostInterface().getApplication();
    }

    public static AppConfig getAppConfig() {
        // Loading is forced before the config is handed out, so callers never see it unloaded.
        AppConfig post = Singleton.get(AppConfig.class);
        post.ensureLoaded();
        return post;
    }

    /** The one DNS resolver state of the process. */
    public static DnsResolverConfig getKwaiConfig() {
        return DNS_RESOLVER_CONFIG;
    }

    public static Environment getEnvironment() {
        return getHostInterface().getEnvironment();
    }

    public static String getLanguageTag() {
        LocaleManager config = LocaleManager.instance;
        // Falls back to the JVM default when the manager has no locale. A country is appended in
        // lower case, e.g. zh and CN give "zh-cn".
        Locale locale = LocaleManager.getInstance().getLocale(getApplication());
        if (locale == null) {
            locale = Locale.getDefault();
        }
        String language = locale.getLanguage();
        String country = locale.getCountry();
        return !TextUtils.isEmpty(country) ?
                language + "-" + country.toLowerCase(Locale.US) : language;
    }
}
