/*
 * Keeps modules in a LinkedHashMap keyed by name, so iteration follows first registration;
 * registering a name again replaces its module but keeps its place.
 */
package modules;

import android.app.Application;

import java.util.LinkedHashMap;
import java.util.Map;

import app.holder.AppHolder;

/**
 * The registered app modules by name, in registration order.
 */
public final class ModuleRegistry {
    public static final Map<String, AppModule> modules = new LinkedHashMap<>();

    private ModuleRegistry() {
    }

    public static void register(String name, AppModule module) {
        modules.put(name, module);
    }

    public static Application getApplication() {
        return AppHolder.current;
    }
}
