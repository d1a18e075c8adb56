package kh;

import ox.MainConfigHolder;

/**
 * Hands out the main config held by MainConfigHolder (null before it is loaded).
 */
public final class MainConfigProvider {
    private MainConfigProvider() {
    }

    public static Object get() {
        return MainConfigHolder.INSTANCE.mConfig;
    }
}
