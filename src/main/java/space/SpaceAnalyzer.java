package space;

import android.os.Environment;
import android.os.StatFs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velbeno.gifshow.log.LogManagerHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Measures how the app's storage is used: the sizes of configured folders, the free and total
 * space of the data and external volumes, and (with a scan config) the folders and files above
 * the config's size limits, which report() sends as "app_space_scan".
 */
public class SpaceAnalyzer {
    /** Limits of the folder scan ("minDirSize", "minFileSize" in bytes); no scan without it. */
    public static JSONObject scanConfig;

    /** Size of each folder scanned, by path. */
    public final Map<String, Long> sizeRecords = new LinkedHashMap<>();
    /** Folders at or above minDirSize. */
    public final List<String> dirRecords = new ArrayList<>();
    /** Files at or above minFileSize. */
    public final List<String> fileRecords = new ArrayList<>();

    /** Adds {path, size} for each listed folder under root (each folder under root if none listed). */
    public void collectPackageSizes(File root, JsonArray out, List<String> paths) {
        List<File> dirs = new ArrayList<>();
        if (paths == null || paths.isEmpty()) {
            File[] children = root.listFiles();
            if (children != null) {
                for (File child : children) {
                    dirs.add(child);
                }
            }
        } else {
            for (String path : paths) {
                dirs.add(new File(root, path));
            }
        }
        for (File dir : dirs) {
            if (!dir.exists()) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("path", dir.getAbsolutePath().substring(root.getAbsolutePath().length()));
            item.addProperty("size", sizeOf(dir));
            out.add(item);
        }
    }

    /** Free and total bytes of the data volume and of the external volume. */
    public JsonElement buildEnvData() {
        JsonObject env = new JsonObject();
        addVolume(env, "data", Environment.getDataDirectory());
        addVolume(env, "external", Environment.getExternalStorageDirectory());
        return env;
    }

    /** Records the size of dir and of each folder in it, and the folders and files above the limits. */
    public long scanDirectory(File dir) throws JSONException {
        long minDir = scanConfig.getLong("minDirSize");
        long minFile = scanConfig.getLong("minFileSize");
        return scan(dir, minDir, minFile);
    }

    /** Sends the folders and files found above the limits. */
    public void report() throws JSONException {
        JSONObject report = new JSONObject();
        report.put("dirs", new org.json.JSONArray(dirRecords));
        report.put("files", new org.json.JSONArray(fileRecords));
        LogManagerHolder.logManager.addCustomEvent("app_space_scan", report.toString(), 19);
    }

    private long scan(File dir, long minDir, long minFile) {
        File[] children = dir.listFiles();
        long total = 0L;
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    total += scan(child, minDir, minFile);
                } else {
                    long length = child.length();
                    if (length >= minFile) {
                        fileRecords.add(child.getAbsolutePath());
                    }
                    total += length;
                }
            }
        }
        sizeRecords.put(dir.getAbsolutePath(), total);
        if (total >= minDir) {
            dirRecords.add(dir.getAbsolutePath());
        }
        return total;
    }

    private static long sizeOf(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        long total = 0L;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += sizeOf(child);
            }
        }
        return total;
    }

    private static void addVolume(JsonObject env, String name, File path) {
        try {
            StatFs stat = new StatFs(path.getAbsolutePath());
            env.addProperty(name + "Free", stat.getAvailableBytes());
            env.addProperty(name + "Total", stat.getTotalBytes());
        } catch (IllegalArgumentException e) {
            // the volume isn't there
        }
    }
}
