package params;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The parameters of a statistics event, sent as one JSON object. Callers fill them through
 * params or values: both name the same map.
 */
public class ElementParams {

    private static final Gson GSON = new Gson();

    public final Map<String, Object> params = new LinkedHashMap<>();
    public final Map<String, Object> values = params;

    /**
     * The parameters as a JSON object text, in the order they were put.
     */
    public String build() {
        return GSON.toJson(params);
    }

    public String toJson() {
        return build();
    }
}
