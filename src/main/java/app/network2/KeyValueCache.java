/*
 * Process-wide string-to-string map that threads may read and update concurrently.
 */
package app.network2;

import java.util.concurrent.ConcurrentHashMap;

public class KeyValueCache {
    public static ConcurrentHashMap<String,String> entries = new ConcurrentHashMap<>();
}
