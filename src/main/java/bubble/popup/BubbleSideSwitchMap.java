/*
 * Holds two lookup tables from bubble side ordinals to case numbers, so switches can branch on
 * stable numbers; unlisted ordinals stay 0.
 */
package bubble.popup;

public final class BubbleSideSwitchMap {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // The order is left, top, right, bottom, so TOP maps to 2 here.
        int[] sideMapping = new int[BubbleSide.values().length];
        sideMapping[BubbleSide.LEFT.ordinal()] = 1;
        sideMapping[BubbleSide.TOP.ordinal()] = 2;
        sideMapping[BubbleSide.RIGHT.ordinal()] = 3;
        sideMapping[BubbleSide.BOTTOM.ordinal()] = 4;
        $EnumSwitchMapping$0 = sideMapping;
        // Vertical sides come first here: TOP maps to 1 and RIGHT to 4, so one side can get
        // different numbers in the two tables.
        int[] axisMapping = new int[BubbleSide.values().length];
        axisMapping[BubbleSide.TOP.ordinal()] = 1;
        axisMapping[BubbleSide.BOTTOM.ordinal()] = 2;
        axisMapping[BubbleSide.LEFT.ordinal()] = 3;
        axisMapping[BubbleSide.RIGHT.ordinal()] = 4;
        $EnumSwitchMapping$1 = axisMapping;
    }
}
