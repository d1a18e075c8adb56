/*
 * Maps each requested Gson type to a delegate factory by its raw type's package, and returns null
 * when no delegate applies. create consults indexByPackage under a lock on this instance. Unseen
 * packages trigger ordered registration of the two known packages through lookupFactory, stopping
 * at the first match. getFactory builds each delegate at most once and keeps it in factories for
 * reuse.
 */
package com.kwai.stag.bean.kwaiwebview;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.velbeno.gifshow.webview.yoda.PreloadWebModel;

import java.util.HashMap;

import dalrivik.H5AbTestData;

/**
 * Chooses between two per-package factories, keyed by the packages of H5AbTestData and
 * PreloadWebModel.
 */
public class KwaiwebviewStag$Factory implements TypeAdapterFactory {
    /**
     * Package name to delegate index, where 0 is H5AbTestData's package and 1 is
     * PreloadWebModel's. The number of entries shows how far registration has progressed.
     */
    public final HashMap<String, Integer> indexByPackage = new HashMap<>(2);

    /**
     * Holds each delegate once built; a null slot has not been requested yet.
     */
    public final TypeAdapterFactory[] factories = new TypeAdapterFactory[2];

    // Package part of the class name, or null for the default package.
    public static <T> String packageOf(final Class<T> origin) {
        String cname = origin.getName();
        int pos = cname.lastIndexOf('.');
        // No dot means a default-package class or a primitive type, which this factory never
        // handles.
        if (pos == -1) {
            return null;
        } else {
            return cname.substring(0, pos);
        }
    }

    /**
     * Lazily constructs the delegate for index and returns the cached one on later calls.
     */
    public final TypeAdapterFactory getFactory(final int index) {
        TypeAdapterFactory factory = factories[index];
        if (factory == null) {
            switch(index) {
                case 0:
                    factory = new com.velbeno.gifshow.webview.h5abtest.Kwaiwebview$Stagfactory();
                    break;
                case 1:
                    factory = new com.velbeno.gifshow.webview.yoda.Kwaiwebview$Stagfactory();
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
     * Records origin's package under index even on a mismatch, so that package is found in the map
     * next time.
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
            // Holding the lock keeps the map and cache from being updated twice by concurrent
            // create calls.
            final Integer indexBoxed = indexByPackage.get(packageName);
            if (indexBoxed != null) {
                factory = getFactory(indexBoxed);
            } else {
                // Register the not yet known packages in order until the requested one matches.
                switch (indexByPackage.size()) {
                    // Once both packages are registered, the size is 2 and the request falls to
                    // default, so any other package returns null without further work.
                    case 0:
                        factory = lookupFactory(H5AbTestData.class, packageName, 0);
                        if (factory != null) break;
                    case 1:
                        factory = lookupFactory(PreloadWebModel.class, packageName, 1);
                        if (factory != null) break;
                    default:
                        factory = null;
                }
            }
            
        }
        // The chosen delegate produces the adapter and may decline with null.
        return (factory != null) ? factory.create(gson, type) : null;
    }
}
