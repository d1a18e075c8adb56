/*
 * Holds the RegionInfoPreferenceHelper file, its key set and two volatile Pairs, typed to pair a
 * string with a parsed RegionConfig or RegionInfo; no method here reads or writes them.
 */
package abtest;

import android.content.SharedPreferences;
import android.util.Pair;

import aegon.chrome.base.i_2;
import aegon.chrome.base.o_2;
import app.config3.RegionInfo;
import region.RegionConfig;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class RegionInfoHelper {
    public static final SharedPreferences preferences = (SharedPreferences) i_2.preferences("RegionInfoPreferenceHelper");
    public static final Set<String> keys = o_2.newConcurrentSet();

    static {
        new ConcurrentHashMap<>();
    }

    /**
     * Both Pairs stay null unless code outside this class assigns them.
     */
    public static volatile Pair<String, RegionConfig> regionCache;
    public static volatile Pair<String, RegionInfo> regionInfoCache;
}
