/*
 * Persists a launch-failure count in SharedPreferences under launchFailedCount, fetched lazily
 * through the Preferences initializer, so sharedPreferencesInvoker must be set before the first
 * read or write.
 */
package app.startup5;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function1;

public final class LaunchFailureCounter {
    public static final LaunchFailureCounter instance = new LaunchFailureCounter();
    public static Function1<? super String, ? extends SharedPreferences> sharedPreferencesInvoker;

    public static final kotlin.Lazy preferences = kotlin.LazyKt.lazy(Preferences.INSTANCE);

    public final int getLaunchFailedCount() {
        return ((SharedPreferences) preferences.getValue()).getInt("launchFailedCount", 0);
    }

    /**
     * Uses commit, which writes synchronously; its success result is discarded.
     */
    public final void setLaunchFailedCount(int count) {
        ((SharedPreferences) preferences.getValue()).edit().putInt("launchFailedCount", count).commit();
    }
}
