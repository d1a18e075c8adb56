/*
 * Carries per-write state for one DexSource: a running offset, a byte buffer, an index map and
 * lazily loaded section info. It also provides a helper that emits one annotated description line.
 */
package dex.instruction;

import app.text.ByteArrayOutput;
import app.text.EncodeContext;
import dex.values.DexSource;
import dex.values.ItemKey;
import dex.values.SectionInfo;

import java.io.PrintWriter;
import java.util.TreeMap;

public final class DexWriterState {
    public final DexSource context;
    public int offset;
    public byte[] bytes;
    public TreeMap<ItemKey, Integer> indexMap;
    public SectionInfo sectionInfo;

    public DexWriterState(DexSource context) {
        this.context = context;
    }

    public final void loadSection() {
        // Loading happens only while sectionInfo is null; if load leaves context.sectionInfo null,
        // the next call loads again.
        if (this.sectionInfo == null) {
            DexSource context = this.context;
            context.load();
            this.sectionInfo = context.sectionInfo;
        }
    }

    public static void dumpLine(ItemKey item, int index,
                                int align, String label,
                                PrintWriter out, EncodeContext outBytes) {
        String line = item.describe(label, com.facebook.datasource.f_2.K(index) + ": ");

        // The text printer is optional, but the byte-output annotation is always written, so
        // outBytes must be a ByteArrayOutput.
        if (out != null) {
            out.println(line);
        }

        ((ByteArrayOutput) outBytes).annotate(align, line);
    }
}
