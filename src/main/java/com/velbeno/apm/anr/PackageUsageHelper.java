/*
 * Wraps an object behind a dynamic proxy and, after each forwarded call, records package data in
 * two static concurrent maps that any thread calling through the proxy may fill. Calls named
 * notifyPackageUse add their first argument to usedPackages, and calls named getPackageInfo store
 * the returned version name in packageVersions. PackageUsageConfig holds the JSON-mapped settings,
 * and currentConfig holds the current instance.
 */
package com.velbeno.apm.anr;

import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class PackageUsageHelper {

    /**
     * Starts as null until some code assigns a config.
     */
    public static PackageUsageConfig currentConfig;

    /**
     * Maps a package name to its last non-empty version name, so a later lookup of the same
     * package overwrites the earlier value.
     */
    public static final ConcurrentHashMap<String, String> packageVersions = new ConcurrentHashMap<>();
    /**
     * Used as a set: the value is always TRUE, and repeated notifications for one package leave a
     * single entry.
     */
    public static final ConcurrentHashMap<String, Boolean> usedPackages = new ConcurrentHashMap<>();


    /**
     * Gson builds this through its no-argument constructor, so the initial values below stay when
     * a JSON key is absent.
     */
    public static class PackageUsageConfig {

        @SerializedName("enable")
        public boolean enable = false;

        @SerializedName("prob")
        public double prob = 0.01;

        @SerializedName("interval_days")
        public int intervalDays;

        @SerializedName("other_pkgs")
        public Set<String> otherPkgs = new HashSet<>();
    }

    // Forwards every call to the wrapped object and records package versions and package-use notifications.
    public static class PackageManagerHandler implements InvocationHandler {
        /**
         * The real object that receives every call made through the proxy.
         */
        public final Object base;

        public PackageManagerHandler(Object base) {
            this.base = base;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            String name = method.getName();
            // The real method runs first and its result is returned unchanged. If it throws, its
            // exception goes on to the caller as it is and nothing is recorded.
            Object result;
            try {
                result = method.invoke(base, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            switch (name) {
                case "notifyPackageUse": {
                    if (args != null && args.length >= 1) {
                        // String.valueOf turns a null argument into the key "null".
                        String packageName = String.valueOf(args[0]);
                        PackageUsageHelper.usedPackages.put(packageName, Boolean.TRUE);
                    }
                    break;
                }
                case "getPackageInfo": {
                    if (args == null || args.length < 1) {
                        return result;
                    }
                    String packageName = String.valueOf(args[0]);
                    // A null result or one of another type records nothing, and an empty or null
                    // versionName keeps any earlier entry.
                    if (result instanceof PackageInfo) {
                        String versionName = ((PackageInfo) result).versionName;
                        if (!TextUtils.isEmpty(versionName)) {
                            PackageUsageHelper.packageVersions.put(packageName, versionName);
                        }
                    }
                    break;
                }
                default:
                    break;
            }
            return result;
        }
    }
}
