/*
 * Applies a server-sent disk-cleanup config. cleanByResponse unmasks an octet-stream body into
 * JSON, parses it with Gson into CleanConfigResponse, and passes it through three gates: the
 * enable flag, a recent-crash window and a minimum interval since the last clean. When all three
 * pass, cleanFiles deletes files whose names match each entry's regex, first under the app's
 * internal data directory and then under its external one. The clean time is then saved to
 * PushDataHelper.preferences, and isWithin keeps each configured path from resolving outside its
 * base directory.
 */
package app.cleanup3;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MediaTypes;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.util7.GsonHolder;

import app.util7.BooleanAdapter;

import fileio.FileUtils2;

import abtest.PushDataHelper;

import callbacks.CleanCallbackImpl;

import com.velbeno.gifshow.webview.yoda.LongPreferenceWriter;

public class DiskCleaner {

    /**
     * Compared with equals against the body's full content type, so a type that carries
     * parameters, such as a charset, is not unmasked and is read as plain text.
     */
    public static final MediaType octetStream = MediaType
        .parse("application/octet-stream");

    public static void cleanByResponse(Response response, Context context,
                                       CleanCallback callback) throws IOException {
        if (response.body().contentType().equals(octetStream)) {
            byte[] bytes = response.body().bytes();
            if (bytes != null) {
                // binary bodies carry JSON with every byte XOR-masked
                byte[] resultBytes = new byte[bytes.length];
                for (int i = 0; i < bytes.length; i++) {
                    // XOR with the same constant both masks and unmasks, so this single pass
                    // restores the original bytes and keeps their length.
                    resultBytes[i] = (byte) (bytes[i] ^ 0x2b);
                }

                // The response is rebuilt with a JSON body because bytes() has consumed the
                // original one-shot body, which cannot be read a second time.
                response = response.newBuilder().body(ResponseBody
                        .create(
                            MediaTypes.JSON_UTF_8,
                            resultBytes))
                    .build();
            }
        }

        String string = response.body().string();
        CleanConfigResponse cleanConfigResponse = GsonHolder.GSON.fromJson(string,
            CleanConfigResponse.class);
        if (cleanConfigResponse != null) {
            boolean allow;
            JsonObject jsonObject = cleanConfigResponse.values;
            // enable must be present and read as true; a missing key or a null values object
            // leaves allow false, and nothing more happens.
            if (jsonObject != null && (jsonObject.has("enable")
                ? BooleanAdapter.readPrimitiveBoolean((JsonPrimitive) jsonObject.get("enable")) : false)) {
                allow = true;
            } else {
                allow = false;
            }
            if (allow) {
                if (jsonObject.has("crashIntervals")) {
                    long disk_clean_crash_intervals = ((JsonPrimitive) jsonObject.get("crashIntervals")).getAsLong();
                    // When crashIntervals is set, cleaning goes ahead only if a crash was recorded
                    // within that many milliseconds; for example, an interval of 3600000 with a
                    // crash 2 hours ago blocks cleaning.
                    if (PushDataHelper.getLastCrashTimestamp() <= 0L
                        || System.currentTimeMillis() - PushDataHelper.getLastCrashTimestamp()
                        > disk_clean_crash_intervals) {
                        allow = false;
                    } else {
                        allow = true;
                    }
                }
                if (allow) {
                    if (jsonObject.has("cleanIntervals")) {
                        long disk_clean_intervals = ((JsonPrimitive) jsonObject.get("cleanIntervals")).getAsLong();
                        long currentTimestamp = System.currentTimeMillis();
                        PushDataHelper.keys.add("LastCleanTimestamp");
                        long lastCleanTimestamp = PushDataHelper.preferences.getLong("lastCleanTimestamp", 0L);
                        // With cleanIntervals at 86400000 and a last clean 10 hours ago, the
                        // difference is 36000000, which is below the interval, so this run is
                        // skipped; a stored 0 lets the first clean through.
                        if (currentTimestamp - lastCleanTimestamp < disk_clean_intervals) {
                            allow = false;
                        } else {
                            allow = true;
                        }
                    }

                    if (allow) {
                        if (jsonObject.has("filePathList")) {
                            JsonArray filePathList = (JsonArray) jsonObject.get("filePathList");
                            // Paths in filePathList resolve against the parent of getFilesDir,
                            // which is the app's private data directory.
                            File dataDir = context.getFilesDir().getParentFile();
                            cleanFiles(filePathList, callback, dataDir);
                        }

                        if (jsonObject.has("externalFilePathList")) {
                            JsonArray filePathList = (JsonArray) jsonObject.get("externalFilePathList");
                            File externalDir = context.getExternalFilesDir(null);
                            // getExternalFilesDir returns null when external storage is
                            // unavailable; the external list is then skipped and the timestamp
                            // below is still written.
                            if (externalDir != null) {
                                File dataDir = externalDir.getParentFile();
                                cleanFiles(filePathList, callback, dataDir);
                            }
                        }
                        // Written after both lists, even when neither key is present, so the
                        // throttle restarts whenever all three gates pass.
                        LongPreferenceWriter.putLong(PushDataHelper.preferences, "lastCleanTimestamp",
                            System.currentTimeMillis());
                    }
                }
            }
        }
    }

    public static void cleanFiles(JsonArray jsonArray,
                                  CleanCallback callback,
                                  File parentFile) {
        // Any exception ends the loop silently and leaves the callback unmarked: a missing path or
        // fileRegex key, a non-object entry, an invalid regex, or a failed canonical path in
        // isWithin.
        try {
            for (int i = 0; i < jsonArray.size(); i ++) {
                JsonObject jsonObject = jsonArray.get(i).getAsJsonObject();
                String filePath = jsonObject.get("path").getAsString();
                String fileRegex = jsonObject.get("fileRegex").getAsString();
                File fileDir = new File(parentFile, filePath);
                // Skips entries such as "../other" whose canonical path leaves parentFile.
                if (!isWithin(parentFile, fileDir)) {
                    continue;
                }
                if (!fileDir.exists() || !fileDir.isDirectory() || !fileDir.canRead()) {
                    continue;
                }

                // The regex must match the whole name, ignoring case, and only direct children of
                // fileDir are tested: ".*\.log" matches "A.LOG" but not "a.log.1".
                Pattern pattern = Pattern.compile(fileRegex, Pattern.CASE_INSENSITIVE);
                File[] files = fileDir.listFiles();
                for (File file : files) {
                    if (pattern.matcher(file.getName()).matches()) {
                        FileUtils2.delete(file);
                    }
                }
            }

            // Reached only when every entry was processed without an exception; the cast requires
            // the callback to be a CleanCallbackImpl whose result is a
            // PushDataReporter.CleanResult.
            if (callback != null) {
                ((PushDataReporter.CleanResult) ((CleanCallbackImpl) callback).result).executeClean = true;
            }
        } catch (final Throwable ignored) {
        }
    }

    private static boolean isWithin(File base, File dir) throws IOException {
        String basePath = base.getCanonicalPath();
        String dirPath = dir.getCanonicalPath();
        // A separator is appended so that a base of /data/app does not count as containing
        // /data/app2.
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return dirPath.equals(basePath) || dirPath.startsWith(prefix);
    }

    /**
     * Marker interface with no methods; cleanFiles casts it to CleanCallbackImpl to record the
     * outcome.
     */
    public interface CleanCallback {

    }
}
