/*
 * Contract for a cache keyed by K, with explicit initialisation, lookup, insert, removal that
 * reports whether it succeeded, bulk read, and clearing.
 */
package com.kwai.frog.game.combus.data;

import java.util.List;

/**
 * Cache contract keyed by K.
 */
public interface ICommonCache<K, V> {
    void initCache();

    boolean isCacheInited();

    V getCache(K k);

    boolean hasCache(K k);

    void addCache(K k, V v);

    boolean removeCache(K k);

    List<V> getAllCache();

    void clearCache();
}
