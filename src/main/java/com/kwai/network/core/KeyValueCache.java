package com.kwai.network.core;

import java.util.Collection;

/**
 * The image loader's memory cache: images by their key.
 */
public interface KeyValueCache {
    CachedImage get(String key);

    Collection<String> keys();

    boolean put(String key, CachedImage image);

    CachedImage remove(String key);
}
