/*
 * Represents an annotation entry among the dex items derived from PublishConfig. It reports
 * TYPE_ANNOTATION_ITEM as its item type and supplies the shared comparator that AnnotationSetItem
 * refers to.
 */
package dex.instruction;

import app.text.ByteArrayOutput;
import app.text.EncodeContext;

import java.util.Comparator;
import java.util.Objects;

public final class AnnotationItem extends PublishConfig {
    /**
     * The nested comparator's constructor is private, so this field is the only instance; it
     * accepts only AnnotationItem arguments.
     */
    public static final AnnotationComparator COMPARATOR = new AnnotationComparator();

    protected AnnotationItem() {
        super(0, 0);
    }

    @Override
    public void addContents(SessionPageInfo file) {
        ItemTable itemTable = file.itemTable;
        throw null;
    }

    @Override
    public void writeData(TargetSection out, int initialOffset) {
        Objects.requireNonNull(new byte[1000], "data == null");
        Objects.requireNonNull(out.file, "file == null");
        Objects.requireNonNull(null);
        throw null;
    }

    @Override
    public ItemType getItemType() {
        return ItemType.TYPE_ANNOTATION_ITEM;
    }

    @Override
    public int hashCode() {
        throw null;
    }

    @Override
    public int compareItems(PublishConfig other) {
        AnnotationItem a = (AnnotationItem) other;
        throw null;
    }

    /**
     * Callers must pass a ByteArrayOutput as the EncodeContext; any other implementation fails the
     * cast with ClassCastException.
     */
    @Override
    public void writeTo(SessionPageInfo info, EncodeContext out) {
        ((ByteArrayOutput) out).annotates();
        throw null;
    }

    public static class AnnotationComparator implements Comparator {
        private AnnotationComparator() {
        }

        @Override
        public int compare(Object object1, Object object2) {
            // Both arguments are cast to AnnotationItem, so other types throw ClassCastException,
            // and a null first argument is rejected by requireNonNull.
            AnnotationItem annotation = (AnnotationItem) object1;
            AnnotationItem annotation2 = (AnnotationItem) object2;
            Objects.requireNonNull(annotation);
            throw null;
        }
    }
}
