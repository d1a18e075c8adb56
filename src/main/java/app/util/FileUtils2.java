/*
 * Static file helpers: delete a file or a whole tree, make a temp directory under the app's data
 * path, and copy single files or directory trees. The copy methods swallow I/O errors, so callers
 * can't tell whether a copy succeeded.
 */
package app.util;

import android.content.Context;
import android.os.Environment;

import com.kwai.logger.upload.internal.UploadFileFilter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import monitor.MonitorHelper;

public class FileUtils2 {
    /**
     * Deletes children depth-first and returns only whether the top-level delete worked. Any child
     * left behind makes the final directory delete fail, so false means something remains.
     */
    public static boolean deleteRecursively(File file) {
        if (file == null) {
            return false;
        } else if (file.isFile()) {
            if (!file.delete()) {
                // A file that can't be deleted now is queued for deletion at JVM exit, but the
                // call still reports false.
                file.deleteOnExit();
                return false;
            } else {
                return true;
            }
        } else if (!file.isDirectory()) {
            // A path that is neither a file nor a directory, such as one that doesn't exist,
            // returns false.
            return false;
        } else {
            // listFiles gives null when the directory can't be read, and then only the directory
            // itself is tried.
            File[] files = file.listFiles();
            if (files != null) {
                File[] children = files;
                int count = files.length;

                for(int i = 0; i < count; ++i) {
                    File eachFile = children[i];
                    deleteRecursively(eachFile);
                }
            }

            return file.delete();
        }
    }

    public static File getTempDir(Context context) {
        // For example, a data directory of /data and a package p give /data/data/p/temp/.
        File file = new File(Environment.getDataDirectory().getPath() + "/data/" + context.getPackageName() + "/temp/");
        // A plain file or an empty directory at the path is removed. A non-empty directory
        // survives the delete, and mkdirs then leaves it as it is.
        if (file.exists()) {
            file.delete();
        }

        file.mkdirs();
        return file;
    }

    public static void copyFile(String oldPath, String newPath) {
        // Identical paths are skipped because opening the output stream would truncate the source
        // before it is read.
        if (!oldPath.equals(newPath)) {
            FileInputStream fis = null;
            FileOutputStream fos = null;

            try {
                fis = new FileInputStream(oldPath);
                fos = new FileOutputStream(newPath);
                byte[] buffer = new byte[1024];

                int len;
                while((len = fis.read(buffer)) >= 0) {
                    fos.write(buffer, 0, len);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                MonitorHelper.closeQuietly(fis);
                MonitorHelper.closeQuietly(fos);
            }

        }
    }

    /**
     * Mirrors a tree into newDirPath. The filter applies only to files; subdirectories are always
     * entered.
     */
    public static void copyDirectory(String oldDirPath, String newDirPath, UploadFileFilter fileFilter) {
        if (!oldDirPath.equals(newDirPath)) {
            File oldDir = new File(oldDirPath);
            File[] files = oldDir.listFiles();
            // An empty or unreadable source creates no target directory at all.
            if (files != null && files.length != 0) {
                File newDir = new File(newDirPath);
                if (!newDir.exists()) {
                    newDir.mkdirs();
                }

                File[] children = files;
                int count = files.length;

                for(int i = 0; i < count; ++i) {
                    File file = children[i];
                    if (file.isFile()) {
                        if (fileFilter == null || fileFilter.accept(file)) {
                            copyFile(file.getAbsolutePath(), newDirPath + File.separator + file.getName());
                        }
                    } else if (file.isDirectory()) {
                        copyDirectory(file.getPath(), newDirPath + File.separator + file.getName() + File.separator, fileFilter);
                    }
                }

            }
        }
    }
}
