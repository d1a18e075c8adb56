package com.velbeno.utility.plugin;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import lazy.Memoizer;

/**
 * Hands out one implementation per plugin interface. Each interface is bound to the factory
 * (a Memoizer) or implementation class that builds it; the value is built on first use and kept.
 * Bindings are by class name; a plugin interface whose implementation is not in the build gets an
 * absent plugin: isAvailable() is false and every other method does nothing (returns null, 0 or false).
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
        bind("com.velbeno.gifshow.api.init.IInitFeaturePlugin", "app.launch2.IndexedPluginFactory#0");
        bind("com.dalrario.oversea.game.MiniGamePlugin", "com.velbeno.gifshow.minigame.MiniGamePluginImpl");
        bind("com.dalrario.oversea.game.MiniGameEntrancePlugin", "com.velbeno.gifshow.minigame.MiniGameEntrancePluginImpl");
        bind("com.velbeno.gifshow.api.push.PushPlugin", "com.velbeno.gifshow.zygote.push.PushPluginImpl");
        bind("com.velbeno.gifshow.api.share.ISharePlugin", "app.share.forward.SharePluginFactory");
        bind("com.velbeno.gifshow.api.webview.WebViewPlugin", "com.velbeno.gifshow.webview.WebViewPluginProvider");
        bind("com.velbeno.gifshow.api.log.IAppUsageTrackerPlugin", "com.velbeno.gifshow.util.AppUsageTrackerPluginImpl");
        bind("com.velbeno.gifshow.api.data.PushDataPlugin", "app.cleanup3.PluginProvider#0");
    }

    private PluginManager() {
    }

    /**
     * Binds a plugin interface to a factory (a Memoizer subclass) or an implementation class; a
     * factory built with its index is named "class#index".
     */
    public static synchronized void bind(String pluginName, String implName) {
        sBindings.put(pluginName, implName);
    }

    /**
     * The plugin's implementation; for an interface with none in the build, the absent plugin.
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
        if (implName != null) {
            try {
                int hash = implName.indexOf('#');
                Object impl = hash < 0 ? Class.forName(implName).getDeclaredConstructor().newInstance()
                        : Class.forName(implName.substring(0, hash)).getDeclaredConstructor(int.class)
                                .newInstance(Integer.parseInt(implName.substring(hash + 1)));
                return impl instanceof Memoizer ? ((Memoizer<?>) impl).fetch() : impl;
            } catch (ReflectiveOperationException | LinkageError e) {
                // falls through to the absent plugin
            }
        }
        return pluginClass.isInterface() ? absent(pluginClass) : null;
    }

    private static Object absent(Class<?> pluginClass) {
        return Proxy.newProxyInstance(pluginClass.getClassLoader(), new Class<?>[] {pluginClass},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "equals":
                            return proxy == args[0];
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        case "toString":
                            return "absent " + pluginClass.getName();
                        default:
                            break;
                    }
                    Class<?> type = method.getReturnType();
                    if (type == boolean.class) {
                        return false;
                    }
                    if (type == char.class) {
                        return (char) 0;
                    }
                    if (type.isPrimitive() && type != void.class) {
                        return type == long.class ? (Object) 0L : type == float.class ? (Object) 0f
                                : type == double.class ? (Object) 0d : type == int.class ? (Object) 0
                                : type == short.class ? (Object) (short) 0 : (Object) (byte) 0;
                    }
                    return null;
                });
    }
}
