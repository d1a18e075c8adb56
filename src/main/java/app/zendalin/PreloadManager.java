/*
 * Holds the shared preload settings and helpers: a static map from normalized page URL to API
 * config, URL normalization for those keys, and parameter building that fills request values from
 * the page URL, its cookies or the clock. Logging goes to a debug window only when one is
 * attached, by posting tasks to that view. The single instance is reached through
 * SingletonHolder.instance.
 */
package app.zendalin;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.FrameLayout;

import cookie.CookieParser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.hardware.AppContextHolder;

public class PreloadManager {

    /**
     * Its debugWindow may be null, in which case log messages are discarded.
     */
    public DebugWindowHolder debugWindowHolder = new DebugWindowHolder();
    /**
     * Static and mutable; keys must match normalizeUrl's output for the lookup in
     * PreloadApiHandler to find them.
     */
    public static Map<String, ZendaLinApiConfig> apiConfigs = new HashMap<>();
    public void logInfo(String message) {
            FrameLayout debugWindow = debugWindowHolder.debugWindow;
            if (debugWindow != null) {
                // Posting queues the task on the view's message queue, so callers on background
                // threads, such as request callbacks, do not touch the view directly.
                debugWindow.post(new InfoLogTask(debugWindowHolder, message));
            }
    }

    public void logError(String message) {
            FrameLayout debugWindow = debugWindowHolder.debugWindow;
            if (debugWindow != null) {
                debugWindow.post(new ErrorLogTask(debugWindowHolder, message));
            }
    }


    private PreloadManager() {
    }

    /**
     * The instance is created when this holder class is first loaded, which the JVM does lazily
     * and only once.
     */
    public static class SingletonHolder {
        public static final PreloadManager instance = new PreloadManager();
    }

    public final String normalizeUrl(String url) {
        Uri parse = Uri.parse(url);
        String port = "";
        if (parse.getPort() != -1) {
            port = ":" + parse.getPort();
        }
        return parse.getScheme() + "://" + parse.getHost() + port + parse.getPath();
    }

    /**
     * Produces the final name-to-value map, keyed by each query entry's map key, while lookups use
     * its QueryMap key. The configured value is the default; type url, cookie or time replaces it,
     * map then translates it, and null or empty results are left out.
     */
    public final Map<String, String> buildParams(String url, Map<String, ZendaLinApiConfig.QueryMap> query, Map<String, Map<String, String>> map) {
        Map<String, String> params = new HashMap<>();
        for (Map.Entry<String, ZendaLinApiConfig.QueryMap> param : query.entrySet()) {
            String value = param.getValue().value;
            if (param.getValue().type != null) {
                if (param.getValue().type.equals("url")) {
                    String key1 = param.getValue().key;
                    Uri parse = Uri.parse(url);
                    // If this yields null or empty, the entry is skipped below; the configured
                    // value is not restored.
                    value = AppContextHolder.getQueryParam(parse, key1);
                    SingletonHolder.instance.logError("从url获取-> " + param.getValue().key + ":" + value);
                } else if (param.getValue().type.equals("cookie")) {
                    String key = param.getValue().key;
                    String cookie = "";

                    List<String> urlList = CookieParser.INSTANCE.getCookieList(url);
                    if (!urlList.isEmpty()) {
                        for (String it : urlList) {
                            String value2 = "";
                            String name = "";
                            // Cookies are split at the first = only, so a=b=c gives name a and
                            // value b=c; an entry without = keeps an empty name and value.
                            String[] split = it.split("=", 2);
                            if (split.length == 2) {
                                name = split[0];
                                value2 = split[1];
                            }
                            // The first cookie whose name matches wins.
                            if (name.equals(key)) {
                                cookie = value2;
                                break;
                            }
                        }
                    }

                    // An empty or absent cookie leaves the configured value in place.
                    if (!TextUtils.isEmpty(cookie)) {
                        SingletonHolder.instance.logError("从cookie获取-> " + param.getValue().key + ":" + cookie);
                        value = cookie;
                    }

                } else if (param.getValue().type.equals("time")) {
                    value = String.valueOf(System.currentTimeMillis());
                    SingletonHolder.instance.logError("时间戳生成-> " + param.getValue().key + ":" + value);
                }
            }

            // The translation table is chosen by the QueryMap key. For example, value 7 under key
            // id with map {id: {7: seven}} becomes seven, and values missing from the table pass
            // through unchanged.
            if (map.containsKey(param.getValue().key)) {
                Map<String, String> stringStringMap = map.get(param.getValue().key);
                if (stringStringMap != null && stringStringMap.containsKey(value)) {
                    value = stringStringMap.get(value);
                }
            }

            // Null and empty values are dropped, so the parameter is left out of the request
            // entirely.
            if (!TextUtils.isEmpty(value)) {
                params.put(param.getKey(), value);
            }
        }
        return params;
    }
}
