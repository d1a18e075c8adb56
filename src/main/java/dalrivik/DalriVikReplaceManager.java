package dalrivik;

import android.text.TextUtils;

import com.dalrario.oversea.platform.kswitch.SwitchManager;

import java.util.Map;

/**
 * Which url rewrites apply to a page. getReplaceKeys reads the switch "h5ReplaceKeys", a map from
 * a page (host, or host plus path) to the comma-separated experiment keys whose rules rewrite it;
 * a page with a query is looked up with it first ("page?query"). remoteData is the A/B data the
 * server sent in this process, cachedData the copy read back from DalriVikPreferences.
 */
public final class DalriVikReplaceManager {
    public static final DalriVikReplaceManager INSTANCE = new DalriVikReplaceManager();
    public static volatile H5AbTestData remoteData;
    public static volatile H5AbTestData cachedData;

    private DalriVikReplaceManager() {
    }

    public String getReplaceKeys(String page, String query) {
        Map<String, String> keys = SwitchManager.INSTANCE.getValue("h5ReplaceKeys",
                new com.google.gson.reflect.TypeToken<Map<String, String>>() { }.getType(), null);
        if (keys == null || page == null) {
            return null;
        }
        String withQuery = TextUtils.isEmpty(query) ? null : keys.get(page + "?" + query);
        return withQuery != null ? withQuery : keys.get(page);
    }
}
