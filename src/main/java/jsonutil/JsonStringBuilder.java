package jsonutil;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collects key/value pairs and writes them as one JSON object, in the order they were put.
 */
public class JsonStringBuilder {
    public final Map<String, Object> values = new LinkedHashMap<>();

    public String build() {
        return new Gson().toJson(values);
    }
}
