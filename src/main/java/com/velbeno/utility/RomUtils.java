package com.velbeno.utility;

import android.os.Build;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Which vendor ROM the device runs, from vendor system properties: the ROM name (OPPO, VIVO, EMUI,
 * MIUI, OnePlus, SMARTISAN, SAMSUNG, FLYME, else the upper-cased manufacturer) and its version.
 * Detection runs once; callers read the cached fields under either of their names.
 */
public final class RomUtils {

    public static volatile String romName;
    public static volatile String romVersion;
    public static volatile String sRomName;
    public static volatile String sRomVersion;

    /**
     * System properties read so far, by key.
     */
    public static final ConcurrentHashMap<String, String> propertyCache = new ConcurrentHashMap<>();

    /**
     * Reads system properties through android.os.SystemProperties, else through getprop.
     */
    public static final class PropertyReader {

        /**
         * The property's value ("" when unset), or null when it can't be read.
         */
        public static String getProperty(String key) {
            String cached = propertyCache.get(key);
            if (cached != null) {
                return cached;
            }
            String value = null;
            try {
                Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
                Object result = get.invoke(null, key);
                if (result instanceof String) {
                    value = (String) result;
                }
            } catch (Throwable ignored) {
            }
            if (value == null) {
                try {
                    Process process = Runtime.getRuntime().exec("getprop " + key);
                    BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                    try {
                        value = reader.readLine();
                    } finally {
                        reader.close();
                        process.destroy();
                    }
                } catch (Throwable ignored) {
                }
            }
            if (value != null) {
                propertyCache.put(key, value);
            }
            return value;
        }
    }

    /**
     * Detects the ROM; the first vendor property that is set wins and gives the version.
     */
    public static synchronized void checkRom() {
        String name;
        String version;
        if (!TextUtils.isEmpty(version = PropertyReader.getProperty("ro.build.version.opporom"))) {
            name = "OPPO";
        } else if (!TextUtils.isEmpty(version = PropertyReader.getProperty("ro.vivo.os.version"))) {
            name = "VIVO";
        } else if (!TextUtils.isEmpty(version = PropertyReader.getProperty("ro.build.version.emui"))) {
            name = "EMUI";
        } else if (!TextUtils.isEmpty(version = PropertyReader.getProperty("ro.miui.ui.version.name"))) {
            name = "MIUI";
        } else if (!TextUtils.isEmpty(version = PropertyReader.getProperty("ro.product.system.manufacturer"))) {
            name = "OnePlus";
        } else if (!TextUtils.isEmpty(version = PropertyReader.getProperty("ro.smartisan.version"))) {
            name = "SMARTISAN";
        } else {
            String manufacturer = PropertyReader.getProperty("ro.product.manufacturer");
            version = Build.DISPLAY;
            if (manufacturer != null && manufacturer.toUpperCase().contains("SAMSUNG")) {
                name = "SAMSUNG";
            } else if (version != null && version.toUpperCase().contains("FLYME")) {
                name = "FLYME";
            } else {
                version = "unknown";
                name = Build.MANUFACTURER.toUpperCase();
            }
        }
        romName = name;
        romVersion = version;
        sRomName = name;
        sRomVersion = version;
    }

    public static void initRomInfo() {
        checkRom();
    }

    /**
     * True when the ROM name contains name.
     */
    public static boolean isRom(String name) {
        if (romName == null) {
            checkRom();
        }
        return romName.contains(name);
    }

    public static boolean isManufacturer(String name) {
        return isRom(name);
    }

    public static boolean checkRomByBrand(String brand) {
        return isRom(brand);
    }

    public static boolean isMiui() {
        return isRom("MIUI");
    }

    public static boolean isHuawei() {
        return isRom("EMUI");
    }

    public static boolean isOppo() {
        return isRom("OPPO");
    }

    public static boolean isVivo() {
        return isRom("VIVO");
    }

    /** ROMs that name the pre-install channel file in a system property: Funtouch (vivo). */
    public static boolean isChannelPathRom() {
        return isVivo();
    }

    /** ROMs whose launcher badge counts the app's notifications: MIUI, and ColorOS as its variant. */
    public static boolean isNotificationBadgeRom() {
        return isMiui();
    }

    public static boolean isNotificationBadgeRomVariant() {
        return isOppo();
    }

    /** ROMs whose launcher badge keeps the count the app stored: EMUI, and Funtouch as its variant. */
    public static boolean isStoredBadgeRom() {
        return isHuawei();
    }

    public static boolean isStoredBadgeRomVariant() {
        return isVivo();
    }

    /** ROMs whose badges work as Samsung's do. */
    public static boolean isSamsungLikeRom() {
        return isRom("FLYME");
    }
}
