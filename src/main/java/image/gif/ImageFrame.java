package image.gif;

/**
 * One frame of an {@link AnimatedImage}, handed out by getFrame.
 */
public interface ImageFrame {
}
