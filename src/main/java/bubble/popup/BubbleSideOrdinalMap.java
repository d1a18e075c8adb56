/*
 * Maps each bubble side's ordinal to a case number from 1 to 4, and any unlisted constant stays 0.
 */
package bubble.popup;

public class BubbleSideOrdinalMap {
    public static final int[] MAP = new int[BubbleSide.values().length];

    static {
        MAP[BubbleSide.TOP.ordinal()] = 1;
        MAP[BubbleSide.LEFT.ordinal()] = 2;
        MAP[BubbleSide.RIGHT.ordinal()] = 3;
        MAP[BubbleSide.BOTTOM.ordinal()] = 4;
    }
}
