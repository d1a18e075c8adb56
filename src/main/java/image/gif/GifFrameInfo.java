/*
 * Immutable description of one animation frame: its offset and size, how it blends with earlier
 * output and how it is disposed afterwards.
 */
package image.gif;

public class GifFrameInfo {
    public final BlendMode2 blendMode;
    public final int height;
    public final DisposalMode disposalMode;
    public final int offsetX;
    public final int offsetY;
    public final int width;

    public enum BlendMode2 {
        BLEND_WITH_PREVIOUS,
        NO_BLEND
    }

    public enum DisposalMode {
        DISPOSE_DO_NOT,
        DISPOSE_TO_BACKGROUND,
        DISPOSE_TO_PREVIOUS
    }

    /**
     * Values are stored exactly as given, with no range or null checks, so zero or negative sizes
     * and null modes pass through.
     */
    public GifFrameInfo(int frameIndex, int offsetX, int offsetY, int width, int height, BlendMode2 blendMode, DisposalMode disposalMode) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.width = width;
        this.height = height;
        this.blendMode = blendMode;
        this.disposalMode = disposalMode;
    }
}
