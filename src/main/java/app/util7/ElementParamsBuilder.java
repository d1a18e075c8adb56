package app.util7;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds a log element's parameters as one JSON object text, in the order they were put.
 */
public final class ElementParamsBuilder {
    private static final Gson sGson = new Gson();

    public final Map<String, Object> params = new LinkedHashMap<>();

    public String build() {
        return sGson.toJson(params);
    }
}
