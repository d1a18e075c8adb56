/*
 * Sends Gson adapter requests for types in SwitchManager's package to a single delegate factory,
 * and returns null for every other type. The first request of any kind registers that package as
 * index 0 in indexByPackage; later requests for it reuse the cached delegate from getFactory. Map
 * access and delegate creation happen under a lock on this instance.
 */
package com.kwai.stag.bean.kwaiswitch;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import com.dalrario.oversea.platform.kswitch.SwitchManager;

public class KwaiswitchStag$Factory implements TypeAdapterFactory {
    /**
     * Holds at most one entry, SwitchManager's package mapped to 0, added during the first create
     * call.
     */
    public final HashMap<String, Integer> indexByPackage = new HashMap<>(1);

    /**
     * Single-slot cache for the delegate, null until getFactory first runs.
     */
    public final TypeAdapterFactory[] factories = new TypeAdapterFactory[1];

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
     * Lazily creates the one delegate and caches it for later calls.
     */
    public final TypeAdapterFactory getFactory(final int index) {
        TypeAdapterFactory factory = factories[index];
        if (factory == null) {
            switch(index) {
                case 0:
                    factory = new com.dalrario.oversea.platform.kswitch.Kwaiswitch$Stagfactory();
                    break;
                default:
                    factory = null;
                    break;
            }
            factories[index] = factory;
        }
        return factory;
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
                switch (indexByPackage.size()) {
                    case 0:
                        // Registration runs on the first request even when that request is for
                        // another package. After that the size is 1, so unmatched packages fall to
                        // default and get null.
                        final String knownPackage = packageOf(SwitchManager.class);
                        indexByPackage.put(knownPackage, 0);
                        if (packageName.equals(knownPackage)) {
                            factory = getFactory(0);
                        } else {
                            factory = null;
                        }
                        if (factory != null) break;
                    default:
                        factory = null;
                }
            }
            
        }
        // The delegate decides the final adapter and may return null.
        return (factory != null) ? factory.create(gson, type) : null;
    }
}
