/*
 * Wraps another KeyValueCache so that keys the given comparator considers equal share one slot.
 * Reads, key listing and removal pass straight to the delegate, and only put adds logic. The
 * delegate object also serves as the lock for the key scan in put.
 */
package com.kwai.network.core;

import java.util.Collection;
import java.util.Comparator;

public class ComparatorCache implements KeyValueCache {
    public final KeyValueCache delegate;
    public final Comparator<String> comparator;

    public ComparatorCache(KeyValueCache delegate, Comparator<String> comparator) {
        this.delegate = delegate;
        this.comparator = comparator;
    }

    @Override
    public CachedImage get(String key) {
        return delegate.get(key);
    }

    @Override
    public Collection<String> keys() {
        return delegate.keys();
    }

    @Override
    public boolean put(String key, CachedImage imageFile) {
        // Drop an existing entry whose key the comparator treats as equal
        synchronized (delegate) {
            String removeKey = null;
            // Only the first matching key is removed. With a case-insensitive comparator, putting
            // "Img" while "img" is stored removes "img" and then stores "Img".
            for (String existKey : delegate.keys()) {
                if (comparator.compare(key, existKey) == 0) {
                    removeKey = existKey;
                    break;
                }
            }
            if (removeKey != null) {
                delegate.remove(removeKey);
            }
        }
        return delegate.put(key, imageFile);
    }

    @Override
    public CachedImage remove(String key) {
        return delegate.remove(key);
    }
}
