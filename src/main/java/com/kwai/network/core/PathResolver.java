/*
 * Walks a dot-separated path through nested JSONObject and Map values, handing the rest of the
 * path to any PathAccessor it meets.
 */
package com.kwai.network.core;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class PathResolver {

    public static final PathResolver INSTANCE = new PathResolver();

    public final Object resolvePath(Object obj, String path) throws JSONException {
        if (obj == null) {
            return null;
        }
        if (path == null || path.length() == 0) {
            return obj;
        }
        int startIdx = 0;
        int pathLen = path.length();
        Object currentObj = obj;
        // Each pass takes the next segment: for {"a": {"b": 1}} and "a.b", the first pass yields
        // the map under a and the second yields 1. A null intermediate value ends the walk and is
        // returned.
        while (startIdx < pathLen && currentObj != null) {
            // An accessor receives the unconsumed remainder: for "a.b.c" with an accessor under a,
            // it resolves "b.c".
            if (currentObj instanceof PathAccessor) {
                String substring = path.substring(startIdx);
                return ((PathAccessor) currentObj).resolve(substring);
            }
            int dotIdx = kotlin.text.StringsKt.indexOf(path, '.', startIdx, false);
            String currentKey = "";
            if (dotIdx < 0) {
                String substring2 = path.substring(startIdx);
                currentKey = substring2;
                startIdx = pathLen;
            } else {
                String substring3 = path.substring(startIdx, dotIdx);
                currentKey = substring3;
                startIdx = dotIdx + 1;
            }
            // Empty segments, as in "a..b", are skipped. JSONObject.get throws JSONException when
            // a key is absent, while Map.get returns null.
            if (currentKey.length() > 0) {
                if (currentObj instanceof JSONObject) {
                    currentObj = currentKey.length() == 0 ? null : ((JSONObject) currentObj).get(currentKey);
                } else if (currentObj instanceof Map) {
                    Map<?, ?> map = (Map) currentObj;
                    currentObj = map.get(currentKey);
                }
            }
        }
        return currentObj;
    }
}
