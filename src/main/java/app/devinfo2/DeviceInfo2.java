package app.devinfo2;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Reads the device's properties for the fingerprint request. A value that needs a permission the
 * app lacks reads "KWE_NPN"; one that can't be read reads "KWE_N".
 */
public class DeviceInfo2 {
    public static final String NO_PERMISSION = "KWE_NPN";
    public static final String NONE = "KWE_N";

    public final Context context;
    /** Whether the shared files on external storage may be read. */
    public final boolean external;

    public DeviceInfo2(Context context, boolean external) {
        this.context = context;
        this.external = external;
    }

    public String getDeviceName() {
        String name = Settings.Global.getString(this.context.getContentResolver(), "device_name");
        return name != null ? name : Build.MODEL;
    }

    public String getSerialNo() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? NO_PERMISSION : Build.SERIAL;
    }

    /** Total memory in bytes. */
    public String getRamSize() {
        ActivityManager am = (ActivityManager) this.context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return String.valueOf(info.totalMem);
    }

    public String getWifiMac() {
        return getMacAddress(this.context, true);
    }

    /** Milliseconds since boot. */
    public String getBootTime() {
        return String.valueOf(SystemClock.elapsedRealtime());
    }

    public String getLanguage() {
        return Locale.getDefault().toLanguageTag();
    }

    public int getCpuCount() {
        return Runtime.getRuntime().availableProcessors();
    }

    /** Battery charge in percent from the power supply, or -1. */
    public static int getBatteryLevel() {
        try {
            return Integer.parseInt(readLine("/sys/class/power_supply/battery/capacity").trim());
        } catch (Throwable t) {
            return -1;
        }
    }

    /** Highest frequency of the first core in kHz, or 0. */
    public static long getCpuFreq() {
        try {
            return Long.parseLong(readLine("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq").trim());
        } catch (Throwable t) {
            return 0L;
        }
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE + "_" + Build.VERSION.SDK_INT;
    }

    public static String getKernelVersion() {
        String version = System.getProperty("os.version");
        return version != null ? version : NONE;
    }

    /** Total bytes of the data partition, or of the external storage when external is set. */
    public static String getDataDirSize(Context context, boolean external) {
        try {
            File dir = external ? Environment.getExternalStorageDirectory() : Environment.getDataDirectory();
            StatFs fs = new StatFs(dir.getPath());
            return String.valueOf(fs.getBlockCountLong() * fs.getBlockSizeLong());
        } catch (Throwable t) {
            return NONE;
        }
    }

    public static String getHwInfo() {
        return Build.HARDWARE;
    }

    public static String getBootId() {
        try {
            return readLine("/proc/sys/kernel/random/boot_id").trim();
        } catch (Throwable t) {
            return NONE;
        }
    }

    /** The phone's IMEI; since Android 10 no app may read it. */
    @SuppressWarnings({"deprecation", "MissingPermission"})
    public static String getImei(Context context, boolean checkPermission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || (checkPermission
                && !CommonUtils.hasPermissions(context, new String[]{"android.permission.READ_PHONE_STATE"}))) {
            return NO_PERMISSION;
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm.getDeviceId();
            return imei != null ? imei : NONE;
        } catch (Throwable t) {
            return NO_PERMISSION;
        }
    }

    /** The Wi-Fi interface's hardware address, as aa:bb:..., or "KWE_N". */
    public static String getMacAddress(Context context, boolean wifiOnly) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (wifiOnly && !"wlan0".equals(nif.getName())) {
                    continue;
                }
                byte[] mac = nif.getHardwareAddress();
                if (mac == null || mac.length == 0) {
                    continue;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    sb.append(String.format(Locale.US, "%02x", b));
                }
                return sb.toString();
            }
        } catch (Throwable ignored) {
        }
        return NONE;
    }

    /** The connected Wi-Fi's name; reading it needs the location permission. */
    public static String getWifiSsid(Context context) {
        if (!CommonUtils.hasPermissions(context, new String[]{"android.permission.ACCESS_FINE_LOCATION"})) {
            return NO_PERMISSION;
        }
        try {
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wm.getConnectionInfo();
            return info != null && info.getSSID() != null ? info.getSSID() : NONE;
        } catch (Throwable t) {
            return NONE;
        }
    }

    /** Screen size and density, as "width*height*dpi". */
    public static String getDisplayInfo() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        return dm.widthPixels + "*" + dm.heightPixels + "*" + dm.densityDpi;
    }

    public static String getTimeZone() {
        return TimeZone.getDefault().getID();
    }

    /** The system image's fingerprint, with the build's tags. */
    public static String getFingerprintInfo(Context context, boolean external) {
        return Build.FINGERPRINT + "|" + Build.TAGS;
    }

    public static String getPhoneModelInfo(DeviceInfo2 deviceInfo) {
        return Build.MANUFACTURER + "|" + Build.BRAND + "|" + Build.MODEL + "|" + Build.PRODUCT;
    }

    /**
     * Where the egid store file lives: the app's own external files folder when appOwn is set,
     * else the shared external storage that every app of the maker on the device reads.
     */
    public static File getStorageDir(Context context, boolean appOwn) {
        if (appOwn) {
            File dir = context.getExternalFilesDir(null);
            return dir != null ? dir : context.getFilesDir();
        }
        return Environment.getExternalStorageDirectory();
    }

    public static boolean isAndroidQOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    static String readLine(String path) throws java.io.IOException {
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String line = reader.readLine();
            if (line == null) {
                throw new java.io.IOException("empty " + path);
            }
            return line;
        }
    }
}
