// Stand-in for the maker's image library's app-state helper (com.velbeno.image.common.utils, not served here): whether the app is in the background, and who hears it change.
package com.velbeno.image.common.utils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The app's foreground state as the image library sees it; the app's start-up tells it when the
 * app goes to the background and back, and it tells its listeners.
 */
public final class AppUtils {
    /** True while the app is in the background. */
    public static final AtomicBoolean inBackground = new AtomicBoolean(false);
    /** Told of each change, in the order they were added. */
    public static final List<AppStatusListener> statusListeners = new CopyOnWriteArrayList<>();

    private AppUtils() {
    }

    /** Hears the app go to the foreground or the background. */
    public interface AppStatusListener {
        void onForeground();

        void onBackground();
    }
}
