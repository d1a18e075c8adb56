/*
 * Pairs a cache loader with its configuration message and keeps cached items keyed by integer id,
 * starting from an empty mutable map.
 */
package com.kwai.network.core;

import java.util.HashMap;
import java.util.Map;

public class CacheHolder {
    public final CacheLoader loader;
    public final ConfigMessage options;
    public final Map<Integer, CacheItem> itemsById = new HashMap<>();

    public CacheHolder(CacheLoader loader, ConfigMessage options) {
        this.loader = loader;
        this.options = options;
    }
}
