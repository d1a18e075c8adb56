/*
 * Names two bubble colours, white and black, with values 0 and 1.
 */
package bubble.popup;

public enum BubbleColor {
    WHITE(0),
    BLACK(1);

    private final int value;

    private BubbleColor(int value) {
        this.value = value;
    }
}
