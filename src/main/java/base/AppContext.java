package base;

import android.app.Application;

import app.holder.AppHolder;

/**
 * The running Application as the storage cleaners see it; set when the app starts.
 */
public final class AppContext {
    private AppContext() {
    }

    public static Application getApplication() {
        return AppHolder.current;
    }
}
