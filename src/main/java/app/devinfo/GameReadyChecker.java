package app.devinfo;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.provider.Settings;

import app.devinfo2.CommonUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Arrays;

/**
 * Reads system files and ids for the device info collector. An unreadable source reads "KWE_N";
 * one that needs a permission the app lacks reads "KWE_NPN".
 */
public final class GameReadyChecker {
    /** The most characters of a file that one value keeps. */
    static final int MAX_CHARS = 4096;

    private GameReadyChecker() {
    }

    /** The processor's name from /proc/cpuinfo ("Hardware", else "model name"). */
    public static String getCpuInfo() {
        String text = readProcFile("/proc/cpuinfo");
        String found = "KWE_N";
        for (String line : text.split("\n")) {
            int colon = line.indexOf(':');
            if (colon < 0) {
                continue;
            }
            String key = line.substring(0, colon).trim();
            if ("Hardware".equals(key)) {
                return line.substring(colon + 1).trim();
            }
            if ("model name".equals(key) && "KWE_N".equals(found)) {
                found = line.substring(colon + 1).trim();
            }
        }
        return found;
    }

    /** A file's text (lines joined by \n, at most MAX_CHARS), or a folder's sorted entry names. */
    public static String readProcFile(String path) {
        File file = new File(path);
        try {
            if (file.isDirectory()) {
                String[] names = file.list();
                if (names == null) {
                    return "KWE_N";
                }
                Arrays.sort(names);
                return String.join(",", names);
            }
            StringBuilder sb = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                String line;
                while ((line = reader.readLine()) != null && sb.length() < MAX_CHARS) {
                    if (sb.length() > 0) {
                        sb.append('\n');
                    }
                    sb.append(line);
                }
            }
            return sb.length() > MAX_CHARS ? sb.substring(0, MAX_CHARS) : sb.toString();
        } catch (Throwable t) {
            return "KWE_N";
        }
    }

    /** A system file's first line, trimmed. */
    public static String readSysFile(String path) {
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String line = reader.readLine();
            return line != null ? line.trim() : "KWE_N";
        } catch (Throwable t) {
            return "KWE_N";
        }
    }

    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "KWE_N";
    }

    @SuppressWarnings("MissingPermission")
    public static String getBtAddress(Context context) {
        if (!CommonUtils.hasPermissions(context, new String[]{"android.permission.BLUETOOTH_CONNECT"})) {
            return "KWE_NPN";
        }
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            return adapter != null && adapter.getAddress() != null ? adapter.getAddress() : "KWE_N";
        } catch (Throwable t) {
            return "KWE_NPN";
        }
    }
}
