/*
 * Lazily creates the SharedPreferences shared by the reflow and pop-up bindings. getPrefs is
 * static and forces the Lazy, so the initializer runs only on first use.
 */
package app.reflow.config;

import android.content.SharedPreferences;

import kotlin.LazyKt;
import kotlin.Lazy;
import app.video.VideoConfigDescriptor;

public final class SharedPrefsHolder {
    public static final SharedPrefsHolder EMPTY = null;
    public static final Lazy prefsLazy;

    static {
        prefsLazy = LazyKt.lazy(VideoConfigDescriptor.PREFERENCES);
    }


    public static final SharedPreferences getPrefs() {
        SharedPreferences preferences = (SharedPreferences) prefsLazy.getValue();
        return preferences;
    }
}
