/*
 * Zips one file or directory tree into a single archive. zipFile opens a UniqueNameZipOutputStream
 * over the output file and passes the input to addToZip. addToZip walks the tree recursively,
 * names each entry by its path from the input's own name down, with one leading dot removed from
 * each name, and copies file bytes through one shared 4 KB buffer. Repeated entry names get
 * counters from the stream.
 */
package app.util;

import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import monitor.MonitorHelper;

public class ZipUtils2 {

    // Drops one leading dot so hidden files get a visible entry name.
    public static String stripLeadingDot(String fileName) {
        if (TextUtils.isEmpty(fileName) && fileName.length() > 1) {
            return fileName;
        }
        // For example, ".log" becomes "log" and "..x" becomes ".x"; only one dot is removed.
        return !TextUtils.isEmpty(fileName) && fileName.charAt(0) == '.' ? fileName.substring(1) : fileName;
    }

    public static boolean zipFile(File inputFile, File outputFile) {
        ZipOutputStream zipOutputStream = null;

        try {
            // Passing false overwrites any existing output file instead of appending to it.
            zipOutputStream = new UniqueNameZipOutputStream(new BufferedOutputStream(new FileOutputStream(outputFile, false)));
            byte[] buffer = new byte[4096];

            File[] filesToZip = new File[]{inputFile};

            for (int i = 0; i < filesToZip.length; ++i) {
                // A null parent makes the input's own name the root of every entry path, so a
                // directory "logs" holding "a.txt" yields "logs/a.txt".
                addToZip(zipOutputStream, filesToZip[i], null, buffer);
            }

            zipOutputStream.flush();
            zipOutputStream.closeEntry();

            return true;
        } catch (IOException ex) {
            ex.printStackTrace();

            return false;
        } finally {
            // Closing the stream also finishes the archive, so this runs on success as well as
            // failure.
            MonitorHelper.closeQuietly(zipOutputStream);
        }
    }

    public static void addToZip(ZipOutputStream zipOutputStream, File inputFile, String parentPath, byte[] buffer) throws IOException {
        // A null or missing input adds nothing, and zipFile then still returns true for an empty
        // archive.
        if (inputFile != null && inputFile.exists()) {
            BufferedInputStream inputStream = null;
            String newName;

            if (TextUtils.isEmpty(parentPath)) {
                newName = stripLeadingDot(inputFile.getName());
            } else {
                newName = parentPath + File.separator + stripLeadingDot(inputFile.getName());
            }

            if (inputFile.isFile()) {
                try {
                    inputStream = new BufferedInputStream(new FileInputStream(inputFile));
                    zipOutputStream.putNextEntry(new ZipEntry(newName));

                    int length;

                    while (-1 != (length = inputStream.read(buffer, 0, buffer.length))) {
                        zipOutputStream.write(buffer, 0, length);
                    }
                } catch (IOException ex) {
                    ex.printStackTrace();

                    // The error is printed here and rethrown, so zipFile prints it again and
                    // returns false.
                    throw ex;
                } finally {
                    MonitorHelper.closeQuietly(inputStream);
                }
            } else if (inputFile.isDirectory()) {
                File[] files = inputFile.listFiles();

                // An unreadable directory is skipped without error.
                if (files == null) {
                    return;
                }

                for (File file : files) {
                    addToZip(zipOutputStream, file, newName, buffer);
                }
            }
        }
    }
}
