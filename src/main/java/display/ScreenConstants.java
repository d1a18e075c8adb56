package display;

/**
 * Screen measures shared by the layout checks: how many pixels a window may fall short of the real
 * screen height and still count as filling it.
 */
public final class ScreenConstants {
    public static float heightTolerance = 10f;

    private ScreenConstants() {
    }
}
