/*
 * Deletes files named by FileProvider-style path strings. cleanUp walks the list, and resolveFile
 * picks a base directory from the "<root>-path/" marker in each entry and strips that marker.
 * childWithin then joins the rest to the base and keeps the result only if its canonical path
 * stays inside the base. Each entry is handled on its own, so an entry that fails to resolve or
 * delete does not stop the rest.
 */
package app.cleanup2;

import android.app.Application;
import android.os.Environment;

import base.AppContext;

import kotlin.ResultKt;
import app.text.KotlinStrings;

import java.io.File;
import java.io.IOException;
import java.util.List;

import result.KotlinResult;

import com.kwai.frog.game.combus.utils.FileUtils;

import compat.ColorResources;

public final class FileProviderPathResolver extends JsonCallback<List<String>> {

    public FileProviderPathResolver() {
        super();
    }

    @Override
    public String getStorageName() {
        return "files";
    }

    @Override
    public void cleanUp(List<String> strategy) {
        for (String path : strategy) {
            // Any Throwable, including one from deletion, is caught for this entry alone and
            // wrapped as a failure result, so the loop goes on; a null file skips deletion.
            try {
                File file = resolveFile(path);
                KotlinResult.constructor_impl(file != null ? Boolean.valueOf(FileUtils.deleteRecursively(file)) : null);
            } catch (Throwable e) {
                KotlinResult.constructor_impl(ResultKt.createFailure(e));
            }
        }
    }

    /** Maps a "<root>-path/..." entry to a file under the matching directory, or null. */
    public final File resolveFile(String path) {
        // The marker is matched with contains rather than as a prefix, and replace strips every
        // occurrence of it; e.g. "cache-path/img/a.png" resolves to cacheDir/img/a.png.
        boolean rootPath = KotlinStrings.contains(path, "root-path", false, 2);
        File file = null;
        if (rootPath) {
            file = childWithin(new File("/"), KotlinStrings.replace(path, "root-path/", "", false, 4));
        } else if (KotlinStrings.contains(path, "files-path", false, 2) && !KotlinStrings.contains(path, "external-files-path", false, 2)) {
            file = childWithin(AppContext.getApplication().getFilesDir(), KotlinStrings.replace(path, "files-path/", "", false, 4));
        } else if (KotlinStrings.contains(path, "cache-path", false, 2) && !KotlinStrings.contains(path, "external-cache-path", false, 2)) {
            file = childWithin(AppContext.getApplication().getCacheDir(), KotlinStrings.replace(path, "cache-path/", "", false, 4));
        } else if (KotlinStrings.contains(path, "external-path", false, 2)) {
            file = childWithin(Environment.getExternalStorageDirectory(), KotlinStrings.replace(path, "external-path/", "", false, 4));
        } else if (KotlinStrings.contains(path, "external-files-path", false, 2)) {
            Application application = AppContext.getApplication();
            File[] files = ColorResources.ExternalDirs.getExternalFilesDirs(application, null);
            // Only the first external directory is used; an empty array leaves the result null.
            if (files.length != 0) {
                file = childWithin(files[0], KotlinStrings.replace(path, "external-files-path/", "", false, 4));
            }
        } else if (KotlinStrings.contains(path, "external-cache-path", false, 2)) {
            Application application = AppContext.getApplication();
            File[] files = ColorResources.ExternalDirs.getExternalCacheDirs(application);
            if (files.length != 0) {
                file = childWithin(files[0], KotlinStrings.replace(path, "external-cache-path/", "", false, 4));
            }
        }
        return file;
    }

    /** Returns the child of base, or null if it does not resolve to a location inside base. */
    private static File childWithin(File base, String child) {
        if (base == null) {
            return null;
        }
        File file = new File(base, child);
        try {
            String basePath = base.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            // The trailing separator keeps a sibling such as /data/files2 from passing as inside
            // /data/files; "../x" under /data/files canonicalizes to /data/x and is rejected.
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            if (filePath.equals(basePath) || filePath.startsWith(prefix)) {
                return file;
            }
        } catch (IOException ignored) {
        }
        return null;
    }
}
