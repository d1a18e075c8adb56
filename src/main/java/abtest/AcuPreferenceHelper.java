package abtest;

import android.content.SharedPreferences;

import aegon.chrome.base.i_2;
import aegon.chrome.base.o_2;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The A/B settings the start-up reads before any config arrives (the entrance log interval); reads
 * are memoized in cache while cacheEnabled is set.
 */
public final class AcuPreferenceHelper {

    public static final SharedPreferences preferences = (SharedPreferences) i_2.preferences("AcuPreferenceHelper");
    public static final Set<String> accessedKeys = o_2.newConcurrentSet();
    public static volatile boolean cacheEnabled;
    public static final ConcurrentHashMap<String, Object> cache = new ConcurrentHashMap<>();

    private AcuPreferenceHelper() {
    }
}
