package bubble.popup;

/**
 * Where a bubble stands against its host view. Ordinals follow declaration order, as the style
 * attribute gives them.
 */
public enum BubbleSide {
    LEFT,
    TOP,
    RIGHT,
    BOTTOM;

    /**
     * An ordinal outside the four sides gives LEFT.
     */
    public static BubbleSide fromOrdinal(int ordinal) {
        BubbleSide[] sides = values();
        return ordinal >= 0 && ordinal < sides.length ? sides[ordinal] : LEFT;
    }
}
