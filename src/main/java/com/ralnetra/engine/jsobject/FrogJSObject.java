// Stand-in for the maker's game renderer (com.ralnetra.engine, not served here): the object a game command carries between the game and the host.
package com.ralnetra.engine.jsobject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A script object: named values, where a value is a plain value, a nested object or a list.
 */
public class FrogJSObject {
    private final Map<String, Object> mValues = new LinkedHashMap<>();

    public void put(String key, Object value) {
        mValues.put(key, value);
    }

    /** Copies the JSON object's entries into target, nested objects and arrays included. */
    public static void fromJSObject(JSONObject source, FrogJSObject target) {
        if (source == null || target == null) {
            return;
        }
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            target.mValues.put(key, fromJson(source.opt(key)));
        }
    }

    /** Copies this object's entries into target as JSON. */
    public static void toJSONObject(FrogJSObject source, JSONObject target) {
        if (source == null || target == null) {
            return;
        }
        for (Map.Entry<String, Object> entry : source.mValues.entrySet()) {
            try {
                target.put(entry.getKey(), toJson(entry.getValue()));
            } catch (JSONException e) {
                // a value JSON can't hold (NaN) is left out
            }
        }
    }

    private static Object fromJson(Object value) {
        if (value instanceof JSONObject) {
            FrogJSObject object = new FrogJSObject();
            fromJSObject((JSONObject) value, object);
            return object;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(fromJson(array.opt(i)));
            }
            return list;
        }
        return value;
    }

    private static Object toJson(Object value) {
        if (value instanceof FrogJSObject) {
            JSONObject object = new JSONObject();
            toJSONObject((FrogJSObject) value, object);
            return object;
        }
        if (value instanceof List) {
            JSONArray array = new JSONArray();
            for (Object item : (List<?>) value) {
                array.put(toJson(item));
            }
            return array;
        }
        return value == null ? JSONObject.NULL : value;
    }
}
