/*
 * Chooses between two delegate Gson factories based on the package of the requested raw type. The
 * packages come from TrimMemoryStat.PageItem and CacheManager.CacheEntry. create checks
 * indexByPackage under a lock on this instance. On a miss it registers those packages in order
 * through lookupFactory until one matches, and getFactory lazily builds and caches the matching
 * delegate. Types outside both packages get null.
 */
package com.kwai.stag.bean.kwaiutils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.velbeno.gifshow.app.TrimMemoryStat;
import com.velbeno.gifshow.core.CacheManager;

import java.util.HashMap;

public class KwaiutilsStag$Factory implements TypeAdapterFactory {
    /**
     * Package name to delegate index; its size tells create how many of the two fixed packages are
     * already registered.
     */
    public final HashMap<String, Integer> indexByPackage = new HashMap<>(2);

    /**
     * Cache of built delegates, indexed like indexByPackage's values.
     */
    public final TypeAdapterFactory[] factories = new TypeAdapterFactory[2];

    // Package part of the class name, or null for the default package.
    public static <T> String packageOf(final Class<T> origin) {
        String cname = origin.getName();
        // Nested classes are named with a dollar sign, so TrimMemoryStat$PageItem under
        // com.velbeno.gifshow.app yields the package com.velbeno.gifshow.app.
        int pos = cname.lastIndexOf('.');
        if (pos == -1) {
            return null;
        } else {
            return cname.substring(0, pos);
        }
    }

    /**
     * Returns the delegate for index, building and storing it the first time.
     */
    public final TypeAdapterFactory getFactory(final int index) {
        TypeAdapterFactory factory = factories[index];
        if (factory == null) {
            switch(index) {
                case 0:
                    factory = new com.velbeno.gifshow.app.Kwaiutils$Stagfactory();
                    break;
                case 1:
                    factory = new com.velbeno.gifshow.core.Kwaiutils$Stagfactory();
                    break;
                default:
                    factory = null;
                    break;
            }
            factories[index] = factory;
        }
        return factory;
    }

    /**
     * Registers origin's package under index unconditionally and hands back the delegate only on a
     * package match.
     */
    public final TypeAdapterFactory lookupFactory(final Class<?> origin, final String packageName, final int index) {
        indexByPackage.put(packageOf(origin), index);
        return packageName.equals(packageOf(origin)) ? getFactory(index) : null;
    }

    @Override
    public <T> TypeAdapter<T> create(final Gson gson, final TypeToken<T> type) {
        TypeAdapterFactory factory;
        final Class<?> origin = type.getRawType();
        final String packageName = packageOf(origin);
        if (packageName == null) {
            return null;
        }
        synchronized (this) {
            final Integer indexBoxed = indexByPackage.get(packageName);
            if (indexBoxed != null) {
                factory = getFactory(indexBoxed);
            } else {
                // Register the not yet known packages in order until the requested one matches.
                switch (indexByPackage.size()) {
                    // For a first request in CacheManager's package, case 0 registers index 0
                    // without a match and falls through to case 1, which matches.
                    case 0:
                        factory = lookupFactory(TrimMemoryStat.PageItem.class, packageName, 0);
                        if (factory != null) break;
                    case 1:
                        factory = lookupFactory(CacheManager.CacheEntry.class, packageName, 1);
                        if (factory != null) break;
                    default:
                        factory = null;
                }
            }
            
        }
        // The final adapter comes from the delegate, which may itself return null.
        return (factory != null) ? factory.create(gson, type) : null;
    }
}
