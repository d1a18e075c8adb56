package screen;

/**
 * The screen orientation a popup is meant for.
 */
public enum Orientation {
    ORIENTATION_UNDEFINED,
    ORIENTATION_PORTRAIT,
    ORIENTATION_LANDSCAPE
}
