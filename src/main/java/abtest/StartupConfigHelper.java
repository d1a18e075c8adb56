/*
 * Holds the StartupConfigPreferenceHelper file, its key set and one volatile Pair, typed to pair a
 * string with a PromotionActivityPageUrlMapping; no method here touches them.
 */
package abtest;

import android.content.SharedPreferences;
import android.util.Pair;

import aegon.chrome.base.i_2;
import aegon.chrome.base.o_2;
import com.velbeno.gifshow.model.response.ResourceReceivedComparator;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class StartupConfigHelper {
    public static final SharedPreferences preferences = (SharedPreferences) i_2.preferences("StartupConfigPreferenceHelper");
    public static final Set<String> keys = o_2.newConcurrentSet();

    static {
        new ConcurrentHashMap<>();
    }

    /**
     * Stays null unless code outside this class assigns it.
     */
    public static volatile Pair<String, ResourceReceivedComparator.PromotionActivityPageUrlMapping> startupCache;
}
