package env;

import common.DefaultConfigFetcher;
import configapi.ExceptionsFilter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.kwai.middleware.azeroth.event.AppLifeEvent;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import storage.SharedPreferencesWrapper;

import com.google.common.base.Supplier;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.kwai.yoda.Yoda;
import com.kwai.yoda.YodaInitConfig;
import com.velbeno.utility.AppContextHolder;

import app.device.DeviceInfo2;
import app.sdk.params.CommonParamsAdapter;
import appparams.AppCommonParams;
import app.download.DownloadCanceller;
import debug.Debugger;
import store.CacheStore;

/**
 * The web and SDK modules' view of the app environment; callers read the one instance under
 * INSTANCE, instance, current or sInstance.
 */
public final class AppEnvInfo {
    public static final AppEnvInfo INSTANCE = new AppEnvInfo();
    public static final AppEnvInfo instance = INSTANCE;
    public static final AppEnvInfo current = INSTANCE;
    public static final AppEnvInfo sInstance = INSTANCE;

    /** Makes the modules' debug logs. */
    public static final Debugger.Factory debuggerFactory = new Debugger.Factory();
    /** Debug build: the modules write their logs out as they go. */
    public static boolean isDebug = !DeviceInfo2.isReleaseBuild;
    /** The web container's remote settings. */
    public static CacheStore cacheStore = new SwitchCacheStore();
    /** The JSON settings the web whitelists read, from the same remote settings. */
    public static ExceptionsFilter configProvider = new DefaultConfigFetcher();
    /** Logs the cost of each API request; none until the app sets it. */
    public static com.kwai.middleware.azeroth.logger.EventLogger apiCostLogger;
    /** The modules' log. */
    public static final logging.DownloadLogger logger = logging.DownloadLogger.INSTANCE;
    /** When set, runtime errors the core reports are thrown instead of printed; off by default. */
    public static boolean crashOnError;
    /** Runs the modules' downloads; set by the download manager's init task. */
    public static DownloadCanceller downloader;
    /** Headers the modules add to their requests. */
    public static Supplier<Map<String, String>> headProvider;

    /** Hands out the named preferences of the modules. */
    public static PrefsProvider prefsProvider = new PrefsProvider() {
        @Override
        public SharedPreferencesWrapper obtain(String name) {
            return new SharedPreferencesWrapper(INSTANCE.getContext().getSharedPreferences(name, Context.MODE_PRIVATE));
        }
    };

    /** Each SDK's config text from the remote settings, by SDK name (e.g. "obiwan"). */
    public static final Map<String, String> sdkConfigs = new ConcurrentHashMap<>();

    private static final YodaInitConfig DEFAULT_CONFIG = new YodaInitConfig(new YodaInitConfig.Builder());

    private PublishSubject<AppLifeEvent> mAppLifeEvents;

    private AppEnvInfo() {
    }

    /** The named SDK's config text; "" when the settings hold none. */
    public String getConfig(String sdkName) {
        String config = sdkConfigs.get(sdkName);
        return config != null ? config : "";
    }

    /** The container's settings: those it was started with, else the defaults. */
    public YodaInitConfig getConfig() {
        YodaInitConfig config = Yoda.get().getConfig();
        return config != null ? config : DEFAULT_CONFIG;
    }

    /**
     * The app's foreground changes (AppLifeEvent ON_START / ON_STOP), counted from the activities
     * started after the first call.
     */
    public synchronized Observable<AppLifeEvent> observeNetworkChanges() {
        if (mAppLifeEvents == null) {
            mAppLifeEvents = PublishSubject.create();
            Context context = getContext();
            if (context != null) {
                ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new AppLifeEventSource(mAppLifeEvents));
            }
        }
        return mAppLifeEvents;
    }

    /** The app's common request params, built from the app's own on first use. */
    public static CommonParamsAdapter commonParamsAdapter;

    public CommonParamsAdapter getCommonParamsAdapter() {
        if (commonParamsAdapter == null) {
            commonParamsAdapter = new CommonParamsAdapter(new AppCommonParams.Impl());
        }
        return commonParamsAdapter;
    }

    /** The application context. */
    public Context getContext() {
        return AppContextHolder.appContext;
    }

    /** Tells ON_START when the first activity starts and ON_STOP when the last one stops. */
    private static final class AppLifeEventSource implements Application.ActivityLifecycleCallbacks {
        private final PublishSubject<AppLifeEvent> mEvents;
        private int mStarted;

        AppLifeEventSource(PublishSubject<AppLifeEvent> events) {
            mEvents = events;
        }

        @Override
        public void onActivityStarted(Activity activity) {
            if (mStarted++ == 0) {
                mEvents.onNext(new AppLifeEvent("ON_START"));
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (mStarted > 0 && --mStarted == 0) {
                mEvents.onNext(new AppLifeEvent("ON_STOP"));
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    /** Opens named preferences. */
    public interface PrefsProvider {
        SharedPreferencesWrapper obtain(String name);
    }
}
