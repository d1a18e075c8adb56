// Stand-in for the maker's commercial utility service container (com.kuaishou.commercial.utility.ioc, not served): services registered and looked up by their interface.
package com.kuaishou.commercial.utility.ioc;

import android.content.Context;

import com.kuaishou.commercial.utility.ioc.core.Factory;
import com.velbeno.utility.AppContextHolder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Maps a service interface to its instance or to a Factory that makes one per lookup.
 */
public final class ServiceManager {
    private static final Map<Class<?>, Object> sServices = new ConcurrentHashMap<>();

    private ServiceManager() {
    }

    public static <T> void register(Class<T> type, Object instanceOrFactory) {
        sServices.put(type, instanceOrFactory);
    }

    /** The registered service, a new one from its Factory, or null when none is registered. */
    @SuppressWarnings("unchecked")
    public static <T> T get(Class<T> type) {
        Object value = sServices.get(type);
        if (value instanceof Factory) {
            return (T) ((Factory) value).newInstance();
        }
        return (T) value;
    }

    /** The application context the services run in. */
    public static Context getContext() {
        return AppContextHolder.appContext;
    }
}
