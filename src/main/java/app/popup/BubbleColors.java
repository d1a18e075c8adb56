package app.popup;

import bubble.popup.BubbleColor;

/**
 * The bubble colour a builder starts with: the dark bubble with light text.
 */
public final class BubbleColors {

    public static final BubbleColor DEFAULT = BubbleColor.BLACK;

    private BubbleColors() {
    }
}
