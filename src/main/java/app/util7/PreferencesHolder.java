package app.util7;

import android.content.SharedPreferences;

/**
 * The app's default preference file.
 */
public final class PreferencesHolder {
    public static final SharedPreferences preferences =
            (SharedPreferences) aegon.chrome.base.i_2.h("DefaultPreferenceHelper");
}
