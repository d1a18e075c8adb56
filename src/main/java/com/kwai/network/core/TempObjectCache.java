/*
 * One-shot handoff store shared across threads. putCached files an object under the decimal string
 * of its hashCode, and takeCached removes it by that key and returns it only if its class matches
 * exactly.
 */
package com.kwai.network.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TempObjectCache {

    // Objects are keyed by their hash code and handed out only once.
    public static final Map<String, Object> cache = new ConcurrentHashMap();

    /**
     * Null arguments or an absent key give null. The entry is removed before the class check, so a
     * lookup with the wrong class discards it; a subclass does not count as a match.
     */
    public static <T> T takeCached(String str, Class<T> cls) {
        T t;
        if (str != null && cls != null && cache.containsKey(str)) {
            synchronized (TempObjectCache.class) {
                t = (T) cache.remove(str);
            }
            if (t == null || t.getClass() != cls) {
                return null;
            }
            return t;
        }
        return null;
    }

    public static <T> void putCached(T t) {
        if (t != null) {
            // An object whose hashCode is 42 is stored under the string key 42.
            String sb = new StringBuilder("").append(t.hashCode()).toString();
            // The first object stored under a key is kept, and a later object with the same hash
            // code is dropped.
            if (cache.containsKey(sb)) {
                return;
            }
            synchronized (TempObjectCache.class) {
                cache.put(sb, t);
            }
        }
    }
}
