package recorditem;

/**
 * One record entry, shown with its inner icon.
 */
public class RecordItem {
    public final int innerIcon;

    public RecordItem(int innerIcon) {
        this.innerIcon = innerIcon;
    }
}
