package cachekey;

/**
 * Marks a holder of cache keys.
 */
public interface CacheHandler {
}
