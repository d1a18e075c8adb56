package app.util7;

/**
 * Dimension constants holding pre-converted pixel values.
 */
public final class DimensionConstants {

    /**
     * 100dp converted to pixels.
     */
    public static final float DEFAULT_SIZE = ResourceUtils.dpToPx(100.0F);

}
