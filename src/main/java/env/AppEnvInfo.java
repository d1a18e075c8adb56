package env;

import android.content.Context;

import com.velbeno.utility.AppContextHolder;

/**
 * The web and SDK modules' view of the app environment; callers read the one instance under
 * INSTANCE, instance, current or sInstance.
 */
public final class AppEnvInfo {
    public static final AppEnvInfo INSTANCE = new AppEnvInfo();
    public static final AppEnvInfo instance = INSTANCE;
    public static final AppEnvInfo current = INSTANCE;
    public static final AppEnvInfo sInstance = INSTANCE;

    private AppEnvInfo() {
    }

    /** The application context. */
    public Context getContext() {
        return AppContextHolder.appContext;
    }
}
