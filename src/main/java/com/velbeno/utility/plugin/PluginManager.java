package com.velbeno.utility.plugin;

import java.util.HashMap;
import java.util.Map;

import lazy.Memoizer;

/**
 * Hands out one implementation per plugin interface. Each interface is bound to the factory
 * (a Memoizer) or implementation class that builds it; the value is built on first use and kept.
 * Bindings are by class name, so a plugin whose classes are not in the build yet is simply absent.
 */
public final class PluginManager {
    private static final Map<String, String> sBindings = new HashMap<>();
    private static final Map<Class<?>, Object> sPlugins = new HashMap<>();

    static {
        bind("com.velbeno.gifshow.app.AppPlugin", "app.launch2.AppPluginFactory");
        bind("com.velbeno.gifshow.api.home.HomePlugin", "com.torrotra.prirobex.HomePluginImpl");
        bind("com.velbeno.gifshow.api.login.LoginPlugin", "com.torrotra.prirobex.LoginPluginImpl");
        bind("com.dalrario.oversea.game.PrirobexMainPlugin", "com.torrotra.prirobex.PrirobexMainPluginImp");
        bind("com.velbeno.gifshow.api.debug.UiDebugToolsPlugin", "com.velbeno.gifshow.debug.UiDebugToolsPluginImpl");
        bind("com.velbeno.gifshow.api.router.RouterPlugin", "com.dalrario.oversea.platform.router.RouterPluginImpl");
        bind("com.dalrario.oversea.game.MiniGamePlugin", "com.velbeno.gifshow.minigame.MiniGamePluginImpl");
    }

    private PluginManager() {
    }

    /**
     * Binds a plugin interface to a factory (a Memoizer subclass) or an implementation class.
     */
    public static synchronized void bind(String pluginName, String implName) {
        sBindings.put(pluginName, implName);
    }

    /**
     * The plugin's implementation, or null when none is bound or its class is not in the build.
     */
    @SuppressWarnings("unchecked")
    public static synchronized <T> T get(Class<T> pluginClass) {
        Object plugin = sPlugins.get(pluginClass);
        if (plugin == null) {
            plugin = create(pluginClass);
            if (plugin != null) {
                sPlugins.put(pluginClass, plugin);
            }
        }
        return (T) plugin;
    }

    private static Object create(Class<?> pluginClass) {
        String implName = sBindings.get(pluginClass.getName());
        if (implName == null) {
            return null;
        }
        try {
            Object impl = Class.forName(implName).getDeclaredConstructor().newInstance();
            return impl instanceof Memoizer ? ((Memoizer<?>) impl).fetch() : impl;
        } catch (ReflectiveOperationException | LinkageError e) {
            return null;
        }
    }
}
