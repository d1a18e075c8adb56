/*
 * Hands out one shared instance per requested class, built on first use and cached for the
 * process. A binding maps a type's name to an implementation class loaded by name, and an unbound
 * type is constructed itself. Every access is synchronized on the class, so each type keeps the
 * first instance that was built.
 */
package com.velbeno.utility.singleton;

import java.util.HashMap;
import java.util.Map;

/**
 * One shared instance per class. A class is built with its no-argument constructor; an
 * interface is built from the implementation bound to it (by class name).
 */
public final class Singleton {
    private static final Map<String, String> sBindings = new HashMap<>();
    private static final Map<Class<?>, Object> sInstances = new HashMap<>();

    static {
        bind("app.startup6.StartupScheduler", "app.launch2.LaunchInitializer");
        bind("app.support.RequestExecutor", "com.velbeno.gifshow.init.utils.TaskRecorder");
        bind("app.startup6.AppLifecycleListener", "app.launch2.StartupManager");
        bind("app.scheduler.TaskScheduler", "app.threading.ThreadTaskDispatcher");
        bind("com.velbeno.gifshow.log.LogManager2", "com.velbeno.gifshow.log.LogManager");
        bind("errorui.ErrorPresenter", "com.velbeno.gifshow.ErrorReporterImpl");
        bind("app.device.HostInterface", "com.velbeno.gifshow.AppEnvImpl");
        bind("com.velbeno.gifshow.ActivityHook", "com.velbeno.gifshow.HomeNavigatorImpl");
    }

    private Singleton() {
    }

    /**
     * A binding made after get has already cached that type does not change the cached instance.
     */
    public static synchronized void bind(String typeName, String implName) {
        sBindings.put(typeName, implName);
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T get(Class<T> type) {
        Object instance = sInstances.get(type);
        if (instance == null) {
            String implName = sBindings.get(type.getName());
            try {
                // With no binding, the type itself is constructed, so an interface or abstract
                // type fails here and goes to the catch.
                Class<?> implClass = implName != null ? Class.forName(implName) : type;
                instance = implClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                // Nothing is cached on failure, so a later call tries again.
                throw new IllegalStateException("no singleton for " + type.getName(), e);
            }
            sInstances.put(type, instance);
        }
        // The unchecked cast means a binding to an unrelated class shows up as a
        // ClassCastException at the caller.
        return (T) instance;
    }
}
