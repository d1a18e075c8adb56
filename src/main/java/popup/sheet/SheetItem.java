/*
 * Immutable sheet row that keeps only the text passed to its constructor.
 */
package popup.sheet;

public final class SheetItem {
    public final CharSequence text;

    public SheetItem(CharSequence text, SheetItemStatus status) {
        this.text = text;
    }
}
