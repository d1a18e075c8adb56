/*
 * Represents a set of annotations as a dex item derived from PublishConfig. It reports
 * TYPE_ANNOTATION_SET_ITEM as its type and references AnnotationItem.COMPARATOR in writeData.
 */
package dex.instruction;

import app.text.ByteArrayOutput;
import app.text.EncodeContext;

import java.util.Arrays;

public final class AnnotationSetItem extends PublishConfig {

    protected AnnotationSetItem() {
        super(0, 0);
    }

    @Override
    public void addContents(SessionPageInfo file) {
        ItemPool itemPool = file.itemPool;
        throw null;
    }

    @Override
    public void writeData(TargetSection out, int initialOffset) {
        Arrays.sort(null, AnnotationItem.COMPARATOR);
    }

    @Override
    public ItemType getItemType() {
        return ItemType.TYPE_ANNOTATION_SET_ITEM;
    }

    @Override
    public int hashCode() {
        throw null;
    }

    @Override
    public int compareItems(PublishConfig other) {
        AnnotationSetItem set = (AnnotationSetItem) other;
        throw null;
    }

    /**
     * The EncodeContext must be a ByteArrayOutput, since it is cast before annotates is called.
     */
    @Override
    public void writeTo(SessionPageInfo file, EncodeContext out) {
        ((ByteArrayOutput) out).annotates();
        throw null;
    }
}
