/*
 * A cache key with no state of its own. It always reports not being a resource id. equals returns
 * true for the same reference, false for non-MultiCacheKey objects, and fails for any other
 * MultiCacheKey instead of comparing.
 */
package cachekey;

import android.net.Uri;

import java.util.Objects;

// Every key-dependent method fails with a NullPointerException.
public class MultiCacheKey implements CacheKey {
    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof MultiCacheKey) {
            Objects.requireNonNull((MultiCacheKey) object);
            throw null;
        }
        return false;
    }

    @Override
    public boolean containsUri(Uri uri) {
        throw null;
    }

    @Override
    public String getUriString() {
        throw null;
    }

    @Override
    public int hashCode() {
        throw null;
    }

    @Override
    public boolean isResourceIdForCacheKey() {
        // Only this method and the identity and non-MultiCacheKey cases of equals complete
        // normally.
        return false;
    }

    @Override
    public String toString() {
        new StringBuilder().append("MultiCacheKey:");
        throw null;
    }

}
