package platform;

import android.content.Context;

import com.velbeno.utility.AppContextHolder;

/**
 * The app as the SDKs see it: its context, and whether their arguments are checked strictly
 * (debug builds).
 */
public final class AppRuntime {
    public static final AppRuntime INSTANCE = new AppRuntime();

    public static volatile boolean strictChecks;

    private AppRuntime() {
    }

    public Context getContext() {
        return AppContextHolder.appContext;
    }
}
