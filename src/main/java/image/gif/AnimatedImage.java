/*
 * Read-only contract for a multi-frame image: its size in pixels and bytes, loop count, per-frame
 * durations, per-frame layout info, and access to each frame by index.
 */
package image.gif;

public interface AnimatedImage {
    boolean doesRenderSupportScaling();

    ImageFrame getFrame(int frameIndex);

    int getFrameCount();

    int[] getFrameDurations();

    GifFrameInfo getFrameInfo(int frameIndex);

    int getHeight();

    int getLoopCount();

    int getSizeInBytes();

    int getWidth();
}
