package prefs;

import android.content.SharedPreferences;

import aegon.chrome.base.i_2;
import aegon.chrome.base.o_2;

import java.util.Set;

/**
 * The performance monitor's preference file (launch-from-push filter mode, the push process id);
 * keys read are noted in accessedKeys.
 */
public final class ApmPreferenceHelper {
    public static final SharedPreferences preferences = (SharedPreferences) i_2.preferences("ApmPreferenceHelper");
    public static final Set<String> accessedKeys = o_2.newConcurrentSet();

    private ApmPreferenceHelper() {
    }
}
