package abtest;

import android.content.SharedPreferences;
import android.util.Pair;

import aegon.chrome.base.i_2;
import aegon.chrome.base.o_2;
import com.velbeno.gifshow.model.response.ResourceReceivedComparator.PromotionActivityPageUrlMapping;

import java.util.Set;

/**
 * The start-up config preference file; keys read through it are recorded in accessedKeys, and the
 * promotion page mapping parsed from it is kept with the json it came from.
 */
public final class StartupConfig {

    public static final SharedPreferences preferences = (SharedPreferences) i_2.preferences("StartupConfig");
    public static final Set<String> accessedKeys = o_2.newConcurrentSet();

    public static volatile Pair<String, PromotionActivityPageUrlMapping> promotionMappingCache;

    private StartupConfig() {
    }
}
