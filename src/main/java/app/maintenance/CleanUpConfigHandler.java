/*
 * Applies a clean-up configuration fetched from the server. handleCleanResponse checks the HTTP
 * response, reverses a byte-wise XOR when the body arrives as octet-stream, and parses the JSON
 * into CleanUpResponse. It then does one of two things based on the values object. It runs the old
 * cache clean-up and stops, or, if the server's crashCount threshold is met, it clears named
 * preference stores and deletes regex-matched files. Files are deleted under the app data
 * directory and under the parent of the external files directory. cleanFiles confines each
 * configured directory to its base with isWithin before deleting, then sets the owner's
 * cacheCleaned flag.
 */
package app.maintenance;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.IOException;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MediaTypes;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.device.DeviceInfo2;
import fileio.FileUtils2;
import app.util7.GsonHolder;
import app.startup3.SafeMode;
import scheduling.CrashReport;
import prefs.PrefsProvider;
import app.util7.BooleanAdapter;

public class CleanUpConfigHandler {

    public static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");

    public interface CleanCallback {
    }

    /**
     * Each array entry needs a "path" relative to filesParent and a "fileRegex". Only direct
     * children of that directory are listed, and any child whose name matches, file or directory,
     * goes to FileUtils2.delete. Entries that resolve outside filesParent, or name a missing,
     * non-directory or unreadable path, are skipped. Any exception, such as a missing key or a bad
     * regex, ends the whole loop silently, so later entries are not processed and the callback is
     * not flagged.
     */
    public static void cleanFiles(JsonArray filePathJsonArray, CleanCallback cleanCallback, File filesParent) {
        try {
            SafeMode safeMode = SafeMode.INSTANCE;
            for (int j = 0; j < filePathJsonArray.size(); j++) {
                JsonObject filePathObject = filePathJsonArray.get(j).getAsJsonObject();
                String basePath = filePathObject.get("path").getAsString();
                String fileRegex = filePathObject.get("fileRegex").getAsString();
                File baseDir = new File(filesParent, basePath);
                // A path such as "../other" that canonicalizes outside filesParent is skipped
                // here.
                if (!isWithin(filesParent, baseDir)) {
                    continue;
                }
                if (!baseDir.exists() || !baseDir.isDirectory() || !baseDir.canRead()) {
                    continue;
                }
                File[] files = baseDir.listFiles();
                // matches() needs the whole name to fit, ignoring case: with ".*\.log", "a.log"
                // and "A.LOG" match but "a.log.1" does not.
                Pattern pattern = Pattern.compile(fileRegex, Pattern.CASE_INSENSITIVE);
                for (File file : files) {
                    if (pattern.matcher(file.getName()).matches()) {
                        FileUtils2.delete(file);
                        SafeMode deletedSafeMode = SafeMode.INSTANCE;
                    }
                }
            }
            // Reached only after every entry ran without throwing; the callback's target is cast
            // to FetchCleanUpThread to reach its owner.
            if (cleanCallback != null) {
                ((FetchCleanUpThread) ((CrashReport) cleanCallback).target).owner.cacheCleaned = true;
            }
        } catch (Throwable ignore) {
        }
    }

    /**
     * Compares canonical paths, so ".." and symlinks are resolved first. The separator is appended
     * before the prefix test so that base /data/app accepts itself and /data/app/x but not
     * /data/app2. Canonicalization failure throws IOException, which cleanFiles catches.
     */
    private static boolean isWithin(File base, File target) throws IOException {
        String basePath = base.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return targetPath.equals(basePath) || targetPath.startsWith(prefix);
    }

    /**
     * crashCount is the caller's local count, tested against the server's threshold, and
     * isOpenCleanLogicBeforePublic gates the old clean path. Order matters: old logic returns
     * early, then the threshold check, then preferences, then internal and external files.
     */
    public static void handleCleanResponse(Response response, Context context, int crashCount, boolean isOpenCleanLogicBeforePublic, CleanCallback cleanCallback) throws IOException {
        if (!response.isSuccessful()) {
            return;
        }
        if (response.body().contentType().equals(OCTET_STREAM)) {// 处理加密数据
            byte[] origindata = response.body().bytes();
            byte[] descrptData = new byte[0];
            if (origindata != null) {
                descrptData = new byte[origindata.length];
                // XOR with the first byte of "+" is its own inverse, so applying it again restores
                // the JSON, which is rebuilt as a UTF-8 JSON body.
                for (int j = 0; j < origindata.length; j++) {
                    descrptData[j] = (byte) (origindata[j] ^ "+".getBytes()[0]);
                }
                response = response.newBuilder().body(ResponseBody.create(MediaTypes.JSON_UTF_8, descrptData)).build();
            }
        }
        SafeMode safeMode = SafeMode.INSTANCE;
        // bytes() already consumed the original body, which is why the response was rebuilt above
        // before this single string() read.
        String content = response.body().string();

        // Gson returns null for empty content; values holds every key checked below.
        final CleanUpResponse cleanUpResponse = GsonHolder.GSON.fromJson(content,CleanUpResponse.class);
        if (cleanUpResponse == null || cleanUpResponse.values == null) {
            return;
        }
        // 启用旧清理逻辑时直接清理缓存
        if (cleanUpResponse.values.has("enableOldCleanLogic")
                && BooleanAdapter.isTrue(cleanUpResponse.values.get("enableOldCleanLogic").getAsBoolean()) && isOpenCleanLogicBeforePublic) {
            // Marks the clean as done and returns, so crashCount and the lists below are never
            // looked at.
            CleanUpHelper.cleanCaches();
            ((FetchCleanUpThread) ((CrashReport) cleanCallback).target).owner.cacheCleaned = true;
            return;
        }
        // 数据校验
        if (!cleanUpResponse.values.has("crashCount")
                || !(cleanUpResponse.values.get("crashCount").getAsInt() <= crashCount)) {
            // Returns when the key is missing or the server threshold exceeds the local count:
            // server 3 with local 2 stops here, while local 3 or 4 goes on.
            return;
        }
        // 处理sp清理逻辑
        if (cleanUpResponse.values.has("memoryCleanList")) {
            // Each entry names a preference store; MMKV instances are cleared directly, others
            // through apply(). One failure skips the remaining names but not the file steps below.
            JsonArray cleanUpJsonArray = (JsonArray)
                    cleanUpResponse.values.get("memoryCleanList");
            try {
                for (int i = 0; i < cleanUpJsonArray.size(); i++) {
                    String path = cleanUpJsonArray.get(i).getAsString();
                    SharedPreferences spUg = PrefsProvider.obtain(DeviceInfo2.application, path,
                            Context.MODE_PRIVATE);
                    if (spUg instanceof MMKV) {
                        MMKV favorite = ((MMKV) spUg);
                        favorite.clear();
                    } else {
                        spUg.edit().clear().apply();
                    }
                    SafeMode clearedSafeMode = SafeMode.INSTANCE;
                }
            } catch (Throwable ignore) {
            }
        }
        // filesDir 上级目录下的文件清理
        if (cleanUpResponse.values.has("filePathList")) {
            JsonArray filePathJsonArray = (JsonArray)
                    cleanUpResponse.values.get("filePathList");
            // filePathList paths are relative to the parent of filesDir, the app's data directory,
            // not to filesDir itself.
            File filesParent = context.getFilesDir().getParentFile();
            cleanFiles(filePathJsonArray, cleanCallback, filesParent);
        }
        // 外部存储目录下的文件清理
        if (cleanUpResponse.values.has("externalFilePathList")) {
            JsonArray filePathJsonArray = (JsonArray)
                    cleanUpResponse.values.get("externalFilePathList");
            // This is null when external storage is unavailable, and then externalFilePathList is
            // skipped.
            File externalFilesDir = context.getExternalFilesDir(null);
            if (externalFilesDir != null) {
                File filesParent = externalFilesDir.getParentFile();
                cleanFiles(filePathJsonArray, cleanCallback, filesParent);
            }
        }
    }

}
