/*
 * Picks which of four delegate Gson factories should build an adapter, from the package of the
 * requested raw type. Lookups and lazy registration run under a lock on this instance. A package
 * already in indexByPackage goes straight to getFactory. Otherwise create walks the four fixed
 * model classes from the first unregistered one, recording each package, and stops at the first
 * match. Unmatched or package-less types yield null.
 */
package com.kwai.stag.bean.kwaiinit;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.velbeno.gifshow.init.model.NetworkStatWrapper;
import com.velbeno.gifshow.init.utils.HourGapConfig;

import java.util.HashMap;

import app.response.ClientDynamicConfig;

import netconfig.ConfigResponse;

public class KwaiinitStag$Factory implements TypeAdapterFactory {
    /**
     * Package name to delegate index, filled in the order ConfigResponse, ClientDynamicConfig,
     * HourGapConfig, NetworkStatWrapper. Its size marks where the next registration resumes.
     */
    public final HashMap<String, Integer> indexByPackage = new HashMap<>(4);

    /**
     * Slot i caches the delegate for index i once getFactory has built it.
     */
    public final TypeAdapterFactory[] factories = new TypeAdapterFactory[4];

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
     * Builds the delegate for index the first time it is asked for, then returns the same instance
     * on every later call.
     */
    public final TypeAdapterFactory getFactory(final int index) {
        TypeAdapterFactory factory = factories[index];
        if (factory == null) {
            switch(index) {
                case 0:
                    factory = new com.velbeno.gifshow.init.log.response.Kwaiinit$Stagfactory();
                    break;
                case 1:
                    factory = new com.velbeno.gifshow.init.startup.Kwaiinit$Stagfactory();
                    break;
                case 2:
                    factory = new com.velbeno.gifshow.init.utils.Kwaiinit$Stagfactory();
                    break;
                case 3:
                    factory = new com.velbeno.gifshow.init.model.Kwaiinit$Stagfactory();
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
     * Always records origin's package under index, even when it does not match, so a failed search
     * still saves work later.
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
        // The lock covers both the map and the factories array, because create can register
        // packages and build delegates for the same request.
        synchronized (this) {
            final Integer indexBoxed = indexByPackage.get(packageName);
            if (indexBoxed != null) {
                factory = getFactory(indexBoxed);
            } else {
                // Register the not yet known packages in order until the requested one matches.
                switch (indexByPackage.size()) {
                    // Cases fall through while factory is null. If two packages are already
                    // registered and the request is for HourGapConfig's package, entry is at case
                    // 2, which matches right away. After all four are registered, size 4 lands on
                    // default and unknown packages get null.
                    case 0:
                        factory = lookupFactory(ConfigResponse.class, packageName, 0);
                        if (factory != null) break;
                    case 1:
                        factory = lookupFactory(ClientDynamicConfig.class, packageName, 1);
                        if (factory != null) break;
                    case 2:
                        factory = lookupFactory(HourGapConfig.class, packageName, 2);
                        if (factory != null) break;
                    case 3:
                        factory = lookupFactory(NetworkStatWrapper.class, packageName, 3);
                        if (factory != null) break;
                    default:
                        factory = null;
                }
            }
            
        }
        // Delegation happens outside the lock; the delegate may still return null.
        return (factory != null) ? factory.create(gson, type) : null;
    }
}
