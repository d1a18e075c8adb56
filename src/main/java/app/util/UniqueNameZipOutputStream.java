/*
 * Renames zip entries whose name has already been written, so repeated names become distinct.
 * putNextEntry counts each name in entryCounts and, for a repeat, replaces the entry with a new
 * numbered ZipEntry.
 */
package app.util;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class UniqueNameZipOutputStream extends ZipOutputStream {
    /**
     * An absent key means the name has not been seen yet.
     */
    public Map<String, Integer> entryCounts = new HashMap<>();

    public UniqueNameZipOutputStream(OutputStream out) {
        super(out);
    }

    @Override
    public void putNextEntry(ZipEntry entry) throws IOException {
        String originalName = entry.getName();
        Integer existingCount = entryCounts.get(originalName);
        Integer nextCount;

        // Trace for a.tar.gz: the first is kept and the count is set to 1; the second becomes
        // a(1).tar.gz; the third becomes a(2).tar.gz.
        if (existingCount != null && existingCount > 0) {
            // Names with no dot get the count at the end, and the count is taken per original name.
            String uniqueName = originalName.contains(".")
                    ? originalName.replaceFirst("\\.", "(" + existingCount + ").")
                    : originalName + "(" + existingCount + ")";
            ZipEntry uniqueZipEntry = new ZipEntry(uniqueName);
            nextCount = existingCount + 1;

            entry = uniqueZipEntry;
        } else {
            nextCount = 1;
        }

        entryCounts.put(originalName, nextCount);
        super.putNextEntry(entry);
    }
}
