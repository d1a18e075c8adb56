package app.devinfo2;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;

/**
 * Helpers shared by the device info code.
 */
public final class CommonUtils {

    private CommonUtils() {
    }

    /** The error's message, or its class name when it has none; "" for null. */
    public static String getErrorMessage(Throwable t) {
        if (t == null) {
            return "";
        }
        String message = t.getMessage();
        return message != null ? message : t.getClass().getName();
    }

    /** Failed fingerprint requests in a row; a valid egid sets it back to 0. */
    public static volatile int errorCount = 0;

    /** Version of the fingerprint code, sent with each request. */
    public static int versionCode = 1;

    private static volatile String sDeviceHash;

    /** A collected value as the request carries it: UTF-8, Base64 without line breaks; null as "". */
    public static String encode(String value) {
        if (value == null) {
            return "";
        }
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String stackTraceOf(Throwable t) {
        return t == null ? "" : Log.getStackTraceString(t);
    }

    /**
     * True when the app runs as a second copy (a work profile or a vendor's app twin): its data
     * lives under another user than 0.
     */
    public static boolean isCloneEnv(Context context) {
        try {
            String dir = context.getFilesDir().getAbsolutePath();
            return dir.startsWith("/data/user/") && !dir.startsWith("/data/user/0/");
        } catch (Throwable t) {
            return false;
        }
    }

    /** True when every one of the permissions is granted. */
    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid())
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean areIdsValid(String did, String tag) {
        return !TextUtils.isEmpty(did) && !TextUtils.isEmpty(tag);
    }

    /** The process's importance as ActivityManager reports it (100 in the foreground). */
    public static String getAppState(Context context) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return String.valueOf(info.importance);
    }

    /** When the device booted, in wall-clock milliseconds. */
    public static String getBootTimeInfo() {
        return String.valueOf(System.currentTimeMillis() - SystemClock.elapsedRealtime());
    }

    /** Works out the device hash ahead, so the reply handler finds it ready. */
    public static void warmUp() {
        getDeviceHash();
    }

    /** Digest of the build's fingerprint and hardware; it changes with a new system image. */
    public static String getDeviceHash() {
        if (sDeviceHash == null) {
            sDeviceHash = StringUtil.digest(Build.FINGERPRINT + "|" + Build.HARDWARE + "|" + Build.BOARD);
        }
        return sDeviceHash;
    }

    /** Marks this device for the egid cache: the Android id with brand and model; "" without an id. */
    public static String getDeviceMark(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(androidId)) {
            return "";
        }
        return StringUtil.digest(androidId + "|" + Build.BRAND + "|" + Build.MODEL);
    }

    /** The "dfp_cache_chk" switch (on unless set off): whether a cached egid is checked for age and device. */
    public static boolean isCacheCheckEnabled(Context context) {
        return context.getSharedPreferences("kspocfp", Context.MODE_PRIVATE).getBoolean("dfp_cache_chk", true);
    }
}
