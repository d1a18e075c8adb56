package com.kwai.frog.game.combus.data;

import java.util.List;

/**
 * Cache contract keyed by K; the value-only add and remove overloads leave key handling to the
 * implementation.
 */
public interface ICommonCache<K, V> {
    void initCache();

    boolean isCacheInited();

    V getCache(K k);

    boolean hasCache(K k);

    void addCache(K k, V v);

    void addCache(V v);

    void removeCacheItem(V v);

    boolean removeCache(K k);

    List<V> getAllCache();

    void clearCache();
}
