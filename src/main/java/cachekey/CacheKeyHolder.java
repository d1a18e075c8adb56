/*
 * Exposes a mutable static slot holding one shared instance of itself.
 */
package cachekey;

public class CacheKeyHolder implements CacheHandler {
    public static CacheKeyHolder instance;
}
