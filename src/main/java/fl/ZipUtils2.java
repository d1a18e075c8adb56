/*
 * Writes a file or directory tree into a ZipOutputStream that the caller opens and closes.
 * addToZip recurses through directories and builds each entry name from the parent name, the
 * platform separator and the child's name without its leading dot. Only regular files become
 * entries, and their bytes are copied through the caller's buffer. A missing file or null input is
 * logged and skipped instead of ending the whole archive.
 */
package fl;

import android.text.TextUtils;

import com.facebook.internal.f_2;
import com.kwai.logger.KwaiLog;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipUtils2 {
    public ZipUtils2() {
    }

    /**
     * A name that starts with a dot loses only that one character, so ".config" becomes "config"
     * and "..x" becomes ".x". Other names come back unchanged.
     */
    public static String stripLeadingDot(String name) {
        if (TextUtils.isEmpty(name) && name.length() > 1) {
            return name;
        }
        return !TextUtils.isEmpty(name) && name.charAt(0) == '.' ? name.substring(1) : name;
    }

    public static void addToZip(ZipOutputStream stream, File file, String parentPath, byte[] buffer) throws IOException {
        if (file != null) {
            if (!file.exists()) {
                KwaiLog.error("ZipUtils", file.toString(), new FileNotFoundException("(doZip:142)Target File is missing"));
            } else {
                String entryName;
                // A top-level call passes no parent, so the entry is the bare name. A file "a.txt"
                // inside top directory ".logs" becomes "logs", then the separator, then "a.txt".
                if (TextUtils.isEmpty(parentPath)) {
                    entryName = stripLeadingDot(file.getName());
                } else {
                    entryName = new StringBuilder(parentPath).append(File.separator).append(stripLeadingDot(file.getName())).toString();
                }

                if (file.isFile()) {
                    BufferedInputStream input = null;

                    try {
                        input = new BufferedInputStream(new FileInputStream(file));
                        // The input is opened before the entry is started, so a file that cannot
                        // be opened adds no empty entry.
                        stream.putNextEntry(new ZipEntry(entryName));

                        int read;
                        while (-1 != (read = input.read(buffer, 0, buffer.length))) {
                            stream.write(buffer, 0, read);
                        }
                        f_2.closeQuietly(input);
                    } catch (IOException e) {
                        e.printStackTrace();
                        f_2.closeQuietly(input);
                        throw e;
                    }
                } else if (file.isDirectory()) {
                    File[] children = file.listFiles();
                    if (children == null) {
                        return;
                    }

                    int count = children.length;

                    for(int i = 0; i < count; ++i) {
                        File child = children[i];
                        addToZip(stream, child, entryName, buffer);
                    }
                }

                return;
            }
        } else {
            KwaiLog.error("ZipUtils", "", new IOException("(dozip:179) I/O Object got NullPointerException"));
        }

    }
}
