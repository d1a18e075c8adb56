/*
 * Cache key contract: URI text, URI matching, a resource-id flag, and redeclared equals, hashCode
 * and toString.
 */
package cachekey;

import android.net.Uri;

public interface CacheKey {
    String getUriString();

    boolean containsUri(Uri uri);

    boolean isResourceIdForCacheKey();

    @Override
    boolean equals(Object o);

    @Override
    int hashCode();

    @Override
    String toString();
}
