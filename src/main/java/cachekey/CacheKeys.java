/*
 * Turns a cache key into the list of strings used for storage. A MultiCacheKey fails before any
 * list is built. Otherwise the list holds exactly one string: the URI text unchanged for a
 * resource-id key, or else the SHA-1 digest of that text, Base64 encoded. SimpleCacheKey always
 * reports false for the resource-id flag, so its keys are always hashed.
 */
package cachekey;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class CacheKeys {
    public static List<String> toKeyList(CacheKey cacheKey) {
        String key;
        try {
            if (cacheKey instanceof MultiCacheKey) {
                // Multi keys are not expanded; this fails with a NullPointerException.
                Objects.requireNonNull((MultiCacheKey) cacheKey);
                throw null;
            }
            final ArrayList<String> keyList = new ArrayList<String>(1);
            if (cacheKey.isResourceIdForCacheKey()) {
                key = cacheKey.getUriString();
            }
            else {
                key = sha1Key(cacheKey);
            }
            keyList.add(key);
            return keyList;
        }
        catch (UnsupportedEncodingException ex) {
            throw new RuntimeException(ex);
        }
    }

    public static String sha1Key(CacheKey cacheKey) throws UnsupportedEncodingException {
        // UTF-8 support is required of every Java platform, so the checked encoding exception that
        // toKeyList wraps is not expected in practice.
        final byte[] bytes = cacheKey.getUriString().getBytes("UTF-8");
        try {
            final MessageDigest instance = MessageDigest.getInstance("SHA-1");
            instance.update(bytes, 0, bytes.length);
            return Base64.encodeToString(instance.digest(), 11);
        }
        catch (NoSuchAlgorithmException ex) {
            throw new RuntimeException(ex);
        }
    }
}
