package app.store;

import java.lang.reflect.Type;

public interface KeyValueStore {
    <T> T get(String key, Type type);

    /**
     * Stores value under key; the timestamp travels with the value and the type says how to encode
     * it.
     */
    void put(String key, Object value, Type type, long timestamp);
}
