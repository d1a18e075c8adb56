package app.zendalin;

import java.util.HashMap;
import java.util.Map;

public class ZendaLinApiConfig {
    @ed.c_2("originUrl")
    public String originUrl;

    @ed.c_2("preloadUrl")
    public String preloadUrl;

    @ed.c_2("query")
    public Map<String, QueryMap> query = new HashMap<>();

    @ed.c_2("data")
    public Map<String, QueryMap> data = new HashMap<>();

    @ed.c_2("map")
    public Map<String, Map<String, String>> map = new HashMap<>();

    @ed.c_2("headers")
    public Map<String, String> headers = new HashMap<>();

    @ed.c_2("method")
    public String method;   // GET POST

    public static class QueryMap {

        @ed.c_2("type")
        public String type;
        @ed.c_2("value")
        public String value;
        @ed.c_2("key")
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
