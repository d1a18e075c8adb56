package app.retrieve2;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kwai.performance.stability.retrieve.monitor.RetrieveTrigger;
import com.velbeno.utility.AppContextHolder;

import app.context.RetrieveFactory;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Answers the trigger's retrieve requests. A request's config is JSON: {"taskId": "...", "files":
 * ["path", ...]}, the paths under the app's files folder (a folder brings all it holds). The asked
 * files are packed into one zip and handed to the factory with the task id and the extra params.
 */
public final class RetrieveTask implements Runnable, RetrieveTrigger.OnRetrieveListener {

    private final RetrieveTrigger mTrigger;
    private final RetrieveFactory mFactory;
    private final Map<String, String> mExtraParams;

    public RetrieveTask(RetrieveTrigger trigger, RetrieveFactory factory, Map<String, String> extraParams) {
        mTrigger = trigger;
        mFactory = factory;
        mExtraParams = extraParams;
    }

    /** Starts listening to the trigger. */
    @Override
    public void run() {
        mTrigger.listeners.add(this);
    }

    @Override
    public void onRetrieve(String config) {
        JsonObject request = JsonParser.parseString(config).getAsJsonObject();
        String taskId = request.has("taskId") ? request.get("taskId").getAsString() : "";
        Context context = AppContextHolder.getContext();
        File base = context.getFilesDir();
        List<File> files = new ArrayList<>();
        JsonArray paths = request.has("files") ? request.getAsJsonArray("files") : new JsonArray();
        for (JsonElement path : paths) {
            collect(new File(base, path.getAsString()), files);
        }
        if (files.isEmpty()) {
            return;
        }
        File zip = new File(context.getCacheDir(), "retrieve-" + taskId + ".zip");
        try {
            pack(base, files, zip);
        } catch (IOException e) {
            zip.delete();
            throw new IllegalStateException("retrieve pack failed", e);
        }
        Map<String, String> params = new HashMap<>();
        if (mExtraParams != null) {
            params.putAll(mExtraParams);
        }
        params.put("taskId", taskId);
        ((Observable<?>) mFactory.fetch(params, zip)).subscribe(result -> { }, error -> { });
    }

    private static void collect(File file, List<File> into) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    collect(child, into);
                }
            }
        } else if (file.isFile()) {
            into.add(file);
        }
    }

    private static void pack(File base, List<File> files, File zip) throws IOException {
        String prefix = base.getPath() + File.separator;
        byte[] buf = new byte[8192];
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (File file : files) {
                String path = file.getPath();
                out.putNextEntry(new ZipEntry(path.startsWith(prefix) ? path.substring(prefix.length()) : file.getName()));
                try (InputStream in = new FileInputStream(file)) {
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                    }
                }
                out.closeEntry();
            }
        }
    }
}
