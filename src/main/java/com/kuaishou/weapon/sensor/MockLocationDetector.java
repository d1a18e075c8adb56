/*
 * Three independent static probes look for signs of location spoofing on the device, and they
 * share no state or call order. The first asks the app-ops service whether this app may use the
 * mock location op. The second tries to register a GPS test provider, or reads a secure setting on
 * older releases. The third inspects the class of the cached location service binder and checks
 * the provider list, reporting findings as JSON. Each probe swallows its own exceptions and falls
 * back to a sentinel result.
 */
package com.kuaishou.weapon.sensor;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 模拟位置检测
 */
public final class MockLocationDetector {


    /**
     * 返回 1 表示允许模拟位置，0 表示不允许，-1 表示检测失败
     */
    public static int checkMockLocationOp(Context context) {
        try {
            String pkgName = context.getPackageName();
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(pkgName, 512);
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            // noteOpNoThrow reports the mode instead of throwing, so only MODE_ALLOWED yields 1.
            // Any other mode, such as ignored, errored or default, yields 0.
            int mode = appOpsManager.noteOpNoThrow("android:mock_location", info.uid, pkgName);
            if (mode == AppOpsManager.MODE_ALLOWED) {
                return 1;
            } else {
                return 0;
            }
        } catch (Throwable t) {

        }
        // Reached only when a lookup or service call threw, for example when the package info or
        // the app-ops service is unavailable.
        return -1;
    }


    public static boolean enableTestProvider(Context context) {
        boolean result = false;
        try {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                // 旧版本直接读取系统设置中的模拟位置开关
                result = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION, 0) != 0;
            } else {
                LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                LocationProvider locationProvider = locationManager.getProvider(LocationManager.GPS_PROVIDER);
                try {
                    if (locationProvider != null) {
                        // The test provider copies the real GPS provider's properties when one
                        // exists. Otherwise it uses fixed defaults. addTestProvider throws
                        // SecurityException unless mock locations are permitted for this app,
                        // leaving result false.
                        locationManager.addTestProvider(locationProvider.getName(),
                                locationProvider.requiresNetwork(),
                                locationProvider.requiresSatellite(),
                                locationProvider.requiresCell(),
                                locationProvider.hasMonetaryCost(),
                                locationProvider.supportsAltitude(),
                                locationProvider.supportsSpeed(),
                                locationProvider.supportsBearing(),
                                locationProvider.getPowerRequirement(),
                                locationProvider.getAccuracy());
                    } else {
                        locationManager.addTestProvider(
                                LocationManager.GPS_PROVIDER, true, true,
                                false, false, true, true, true, Criteria.POWER_HIGH, Criteria.ACCURACY_FINE);
                    }
                    // The test provider is removed again after a successful probe.
                    locationManager.setTestProviderEnabled(LocationManager.GPS_PROVIDER, true);
                    locationManager.setTestProviderStatus(LocationManager.GPS_PROVIDER, LocationProvider.AVAILABLE, null, System.currentTimeMillis());
                    // result is set before removal, so a failure in removeTestProvider cannot turn
                    // a successful probe back into false.
                    result = true;
                    locationManager.removeTestProvider(LocationManager.GPS_PROVIDER);
                } catch (SecurityException ignored) {
                }
            }
        } catch (Throwable e) {
        }
        return result;
    }


    /**
     * 检查定位服务是否被替换（非 BinderProxy）以及系统定位提供者是否缺失
     */
    public static JSONObject collectLocationInfo(Context context) {

        // Each of these three names must appear in the device's provider list. The first one that
        // is absent triggers the "provider" entry.
        String[] p = new String[]{"network", "gps", "passive"};
        JSONObject r = new JSONObject();
        try {
            String c = null;
            try {
            Class clazz = Class.forName("android.os.ServiceManager");
            Field field = clazz.getDeclaredField("sCache");
            field.setAccessible(true);
            Map sCache = (Map) field.get(null);
            // Any reflection failure on the hidden ServiceManager cache throws here and skips
            // only the class check.
            IBinder binder = (IBinder) sCache.get("location");
            if (binder != null) {
                c = binder.getClass().getCanonicalName();
                // BinderProxy is the usual class for a binder to a remote service, so it counts as
                // normal and is dropped. Any other class name is reported under "class".
                if ("android.os.BinderProxy".equals(c)) {
                    c = null;
                }
            }
            } catch (Exception ignored) {
            }

            if (c != null) {
                r.put("class", c);
            }

            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            List<String> allProviders = locationManager.getAllProviders();
            // The check is a substring test on the joined list, not an exact match. For providers
            // [passive, gps] the string "[passive, gps]" lacks "network", so "provider" is set to
            // that string once and the loop stops.
            String provider = Arrays.toString(allProviders.toArray());
            for (int i = 0; i < p.length; i++) {
                if (!provider.contains(p[i])) {
                    r.put("provider", provider);
                    break;
                }
            }
        } catch (Exception e) {
        }
        // Returns null when neither key was written, including when an exception occurred before
        // anything was put.
        if (r.length() > 0) {
            return r;
        } else {
            return null;
        }
    }

}
