package com.velbeno.utility;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Per-SIM-slot cache of the phone ids (device id, MEID, IMEI) read from the telephony service, so
 * each is read at most once per process.
 */
public final class SessionPageInfo {
    public static final Map<Integer, CachedValue> sDeviceIdCache = new ConcurrentHashMap<>();
    public static final Map<Integer, CachedValue> sMeidCache = new ConcurrentHashMap<>();
    public static final Map<Integer, CachedValue> sImeiCache = new ConcurrentHashMap<>();

    /**
     * Set by hasPhonePermission from the first context it is given.
     */
    public static volatile TelephonyManager sTelephonyManager;

    /**
     * While true, a slot already read is not read again even when the read gave nothing.
     */
    public static volatile boolean sUseCachedOnly;

    private SessionPageInfo() {
    }

    public static boolean useCachedOnly() {
        return sUseCachedOnly;
    }

    /**
     * Whether the app may read the phone state; false without a context.
     */
    public static boolean hasPhonePermission(Context context) {
        if (context == null) {
            return false;
        }
        if (sTelephonyManager == null) {
            sTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        }
        return context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * One read of an id: its value (null when there was none) and whether the read was made.
     */
    public static final class CachedValue {
        public final String value;
        public final boolean fetched;

        public CachedValue(String value, Boolean fetched) {
            this.value = value;
            this.fetched = fetched != null && fetched;
        }
    }
}
