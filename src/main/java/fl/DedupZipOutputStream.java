package fl;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class DedupZipOutputStream extends ZipOutputStream {
    /**
     * Entries put so far, counted under each entry's original name, including the renamed ones.
     */
    public Map<String, Integer> pendingNameCounts = new HashMap();

    public DedupZipOutputStream(OutputStream stream) {
        super(stream);
    }

    @Override
    public void putNextEntry(ZipEntry entry) throws IOException {
        String name = entry.getName();
        Integer count = this.pendingNameCounts.get(name);
        Integer nextCount;
        if (count != null && count.intValue() > 0) {
            // A repeated name gets the counter inserted before its first dot
            ZipEntry renamed = new ZipEntry(name.contains(".")
                    ? name.replaceFirst("\\.", "(" + count + ").")
                    : name + "(" + count + ")");
            // For example, the second "a.txt" becomes "a(1).txt" and the third becomes "a(2).txt";
            // a name with no dot gets the counter at the end.
            nextCount = Integer.valueOf(count.intValue() + 1);
            entry = renamed;
        } else {
            nextCount = Integer.valueOf(1);
        }

        this.pendingNameCounts.put(name, nextCount);
        super.putNextEntry(entry);
    }
}
