/*
 * Gson-mapped preload rule for one page. It names the API URL, method and headers, and gives rules
 * for building query and body parameters, which PreloadManager.buildParams and
 * PreloadApiHandler.preload turn into a request.
 */
package app.zendalin;

import java.util.HashMap;
import java.util.Map;

public class ZendaLinApiConfig {
    @com.google.gson.annotations.SerializedName("originUrl")
    public String originUrl;

    @com.google.gson.annotations.SerializedName("preloadUrl")
    public String preloadUrl;

    /**
     * Query and data share the QueryMap rule format. Both start as empty maps, so a JSON document
     * that omits them still iterates without work.
     */
    @com.google.gson.annotations.SerializedName("query")
    public Map<String, QueryMap> query = new HashMap<>();

    @com.google.gson.annotations.SerializedName("data")
    public Map<String, QueryMap> data = new HashMap<>();

    /**
     * Per-rule value translation tables, keyed by QueryMap.key, that map a raw value to the one
     * sent.
     */
    @com.google.gson.annotations.SerializedName("map")
    public Map<String, Map<String, String>> map = new HashMap<>();

    @com.google.gson.annotations.SerializedName("headers")
    public Map<String, String> headers = new HashMap<>();

    @com.google.gson.annotations.SerializedName("method")
    public String method;   // GET POST

    /**
     * type chooses the value source: url, cookie, time, or the literal value for anything else.
     * key names the source field and the translation table.
     */
    public static class QueryMap {

        @com.google.gson.annotations.SerializedName("type")
        public String type;
        @com.google.gson.annotations.SerializedName("value")
        public String value;
        @com.google.gson.annotations.SerializedName("key")
        public String key;

        @Override
        public String toString() {
            return "QueryMap{" +
                    "type='" + type + '\'' +
                    ", value='" + value + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "ZendaLinApiConfig{" +
                "originUrl='" + originUrl + '\'' +
                ", preloadUrl='" + preloadUrl + '\'' +
                ", query=" + query +
                ", map=" + map +
                ", headers=" + headers +
                ", method='" + method + '\'' +
                '}';
    }
}
