package helpers;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Parameters of a logged element, kept in insertion order; build gives them as one JSON object,
 * e.g. {"package":"a.b","class":"a.b.Main"}.
 */
public final class ElementParams2 {
    public final Map<String, String> params = new LinkedHashMap<>();

    public String build() {
        return new JSONObject(params).toString();
    }
}
