package display;

/**
 * The screen's metrics as the system reported them at start-up, before any density adaptation:
 * copied once by the density task and read by whoever needs the real screen.
 */
public final class ScreenMetrics {
    public static int densityDpi;
    public static float density;
    public static int heightPixels;
    public static int widthPixels;
    public static float xdpi;
    public static float ydpi;
}
