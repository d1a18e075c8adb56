/*
 * Immutable layout and compositing data for one frame: its rectangle on the canvas, given as an
 * offset plus a width and height, together with a blend mode and a disposal mode. Every field is
 * set once in the constructor.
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

    /**
     * Three ways the frame's area is handled after it is shown.
     */
    public enum DisposalMode {
        DISPOSE_DO_NOT,
        DISPOSE_TO_BACKGROUND,
        DISPOSE_TO_PREVIOUS
    }

    public GifFrameInfo(int frameIndex, int offsetX2, int offsetY2, int width2, int height2, BlendMode2 blendMode2, DisposalMode disposalMode2) {
        this.offsetX = offsetX2;
        this.offsetY = offsetY2;
        this.width = width2;
        this.height = height2;
        this.blendMode = blendMode2;
        this.disposalMode = disposalMode2;
    }
}
