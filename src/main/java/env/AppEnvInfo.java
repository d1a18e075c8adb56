package env;

import android.content.Context;

import com.velbeno.utility.AppContextHolder;

import app.device.DeviceInfo2;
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
    public static boolean isDebug = DeviceInfo2.debugEnabled;
    /** The web container's remote settings. */
    public static CacheStore cacheStore = new SwitchCacheStore();

    private AppEnvInfo() {
    }

    /** The application context. */
    public Context getContext() {
        return AppContextHolder.appContext;
    }
}
