/*
 * Routes Gson type-adapter requests to one of three delegate factories, chosen by the package of
 * the requested raw type. create looks the package up in indexByPackage while holding the lock on
 * this instance. On a miss it registers the packages of three fixed model classes, in order, until
 * one matches, and getFactory then builds and caches that delegate. Types in any other package, or
 * in the default package, get null, so Gson moves on to its next factory.
 */
package com.kwai.stag.bean.kwaiconfig;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.velbeno.gifshow.config.ColdStartShareConfig;
import com.velbeno.gifshow.config.consumer.ColdStartFTCommonConfig;

import ugconfig.FeedBarLoginConfig;

import java.util.HashMap;

public class KwaiconfigStag$Factory implements TypeAdapterFactory {
    /**
     * Maps a package name to a delegate index. Only lookupFactory adds entries, so the map's size
     * is the number of fixed packages registered so far, and create uses that size to resume
     * registration.
     */
    public final HashMap<String, Integer> indexByPackage = new HashMap<>(3);

    /**
     * Delegates built on demand: slot i holds the factory for index i, and null means it has not
     * been created yet.
     */
    public final TypeAdapterFactory[] factories = new TypeAdapterFactory[3];

    // Package part of the class name, or null for the default package.
    public static <T> String packageOf(final Class<T> origin) {
        String cname = origin.getName();
        int pos = cname.lastIndexOf('.');
        if (pos == -1) {
            return null;
        } else {
            return cname.substring(0, pos);
        }
    }

    /**
     * Returns the cached delegate for index, creating and storing it on first use; create calls
     * this only while holding the lock on this.
     */
    public final TypeAdapterFactory getFactory(final int index) {
        TypeAdapterFactory factory = factories[index];
        if (factory == null) {
            switch(index) {
                case 0:
                    factory = new com.velbeno.gifshow.config.Kwaiconfig$Stagfactory();
                    break;
                case 1:
                    factory = new com.velbeno.gifshow.config.consumer.Kwaiconfig$Stagfactory();
                    break;
                case 2:
                    factory = new com.velbeno.gifshow.config.ug.Kwaiconfig$Stagfactory();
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
     * Stores origin's package under index whether or not it matches, so later requests for that
     * package hit the map directly. It returns the delegate only when that package equals
     * packageName.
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
        // A type with no dot in its name, such as a primitive like int, has no package and is
        // never handled here.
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
                    // Entering at the current size skips packages already registered. For example,
                    // a first request for a type in FeedBarLoginConfig's package registers indexes
                    // 0 and 1 without a match, then matches at 2.
                    case 0:
                        factory = lookupFactory(ColdStartShareConfig.class, packageName, 0);
                        if (factory != null) break;
                    case 1:
                        factory = lookupFactory(ColdStartFTCommonConfig.class, packageName, 1);
                        if (factory != null) break;
                    case 2:
                        factory = lookupFactory(FeedBarLoginConfig.class, packageName, 2);
                        if (factory != null) break;
                    default:
                        factory = null;
                }
            }
            
        }
        // The chosen delegate still decides; it may itself return null for a type it does not
        // handle.
        return (factory != null) ? factory.create(gson, type) : null;
    }
}
