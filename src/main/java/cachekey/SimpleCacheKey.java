/*
 * Wraps one non-null URI string as a cache key. Equality, hash code and toString all come from
 * that string, so keys built from equal strings match as hash map keys. The constructor fixes the
 * resource-id flag at false.
 */
package cachekey;

import android.net.Uri;

import java.util.Objects;

public class SimpleCacheKey implements CacheKey {
    public final String uriString;

    public SimpleCacheKey(String string) {
        Objects.requireNonNull(string);
        this.uriString = string;
        this.isResourceId = false;
    }

    @Override
    public boolean containsUri(Uri uri) {
        // Plain substring test on the text: a key "a/b?x=1" contains Uri "a/b", but not "a/c".
        return this.uriString.contains(uri.toString());
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof SimpleCacheKey) {
            return this.uriString.equals(((SimpleCacheKey)object).uriString);
        }
        return false;
    }

    @Override
    public String getUriString() {
        return this.uriString;
    }

    @Override
    public int hashCode() {
        return this.uriString.hashCode();
    }

    @Override
    public boolean isResourceIdForCacheKey() {
        return this.isResourceId;
    }

    public final boolean isResourceId;

    @Override
    public String toString() {
        return this.uriString;
    }
}
