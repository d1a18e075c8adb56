package netconfig;

import android.util.Pair;

import abtest.ColdStartConfigHelper;
import aegon.chrome.base.i_2;
import net.sydavik.KNetApiConfig;

/**
 * The network stack's config from the server: the cold start config stores it under "quicList".
 */
public final class NetConfigProvider {
    public static final NetConfigProvider INSTANCE = new NetConfigProvider();

    private NetConfigProvider() {
    }

    /** Null when none is stored; the last parse is reused while the stored JSON is unchanged. */
    public KNetApiConfig getKNetConfig() {
        ColdStartConfigHelper.keys.add("quicList");
        String json = ColdStartConfigHelper.preferences.getString("quicList", "");
        if (json == null || json.isEmpty() || "null".equals(json)) {
            return null;
        }
        Pair<String, KNetApiConfig> cache = ColdStartConfigHelper.overseaCache;
        if (cache != null && json.equals(cache.first)) {
            return cache.second;
        }
        KNetApiConfig config = (KNetApiConfig) i_2.fromJson(json, KNetApiConfig.class);
        ColdStartConfigHelper.overseaCache = Pair.create(json, config);
        return config;
    }
}
