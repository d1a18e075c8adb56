/*
 * Finds the hidden android.os.SystemProperties.get(String) by reflection and caches the Method in
 * a static field. get calls init itself, so no earlier getInstance call is needed. A failed lookup
 * leaves the field null, and it is tried again on the next call.
 */
package com.kuaishou.weapon.sensor;

import java.lang.reflect.Method;

/**
 * Reads system properties through android.os.SystemProperties; "" when a property is absent or unreadable.
 */
public final class SystemProperties {
    private static SystemProperties sInstance;
    private static Method sGetMethod;

    private SystemProperties() {
    }

    public static synchronized SystemProperties getInstance() {
        if (sInstance == null) {
            sInstance = new SystemProperties();
            init();
        }
        return sInstance;
    }

    /** Looks up the hidden getter once. */
    public static synchronized void init() {
        // Returns early once the Method is resolved. Because init is synchronized, two threads
        // never do the reflective lookup at once.
        if (sGetMethod != null) {
            return;
        }
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            sGetMethod = cls.getMethod("get", String.class);
        } catch (Throwable ignored) {
        }
    }

    public static String get(String key) {
        init();
        if (sGetMethod == null) {
            return "";
        }
        try {
            Object value = sGetMethod.invoke(null, key);
            // A null result becomes "", so callers never see null.
            return value == null ? "" : (String) value;
        } catch (Throwable e) {
            return "";
        }
    }
}
