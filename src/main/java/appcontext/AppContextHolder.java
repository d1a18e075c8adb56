package appcontext;

import android.content.Context;
import android.util.Log;

import abtest.HotStartConfigHelper;
import config.AppConfig;

/**
 * The game SDK's application context and the host's config, both set by KSFrogSDK.init.
 */
public final class AppContextHolder {

    public static AppConfig appConfig;

    private static Context sContext;

    private AppContextHolder() {
    }

    /**
     * Keeps the application context, so an activity passed in is not held.
     */
    public static void init(Context context) {
        sContext = context == null ? null : context.getApplicationContext();
    }

    /**
     * Null until init has run.
     */
    /** Whether the text is null or empty. */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static Context getContext() {
        return sContext;
    }

    public static Context getAppContext() {
        return sContext;
    }

    public static String getBucket() {
        return HotStartConfigHelper.getBucket();
    }

    /** The same bucket, as the share panel reads it: the region the server puts the user in. */
    public static String getRegion() {
        return getBucket();
    }

    public static void reportException(Throwable e) {
        Log.e("AppContextHolder", "reportException", e);
    }
}
