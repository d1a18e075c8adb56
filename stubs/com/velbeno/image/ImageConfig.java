// Stand-in for the maker's image library settings (com.velbeno.image, not served here): the reporter the library hands its image metrics to, the thumbnail producer it builds.
package com.velbeno.image;

/**
 * The image library's configuration hooks.
 */
public final class ImageConfig {
    /** Makes the pipeline's video thumbnail producer; null: Fresco's own. */
    public com.velbeno.image.producer.ThumbnailProducerFactory thumbnailProducerFactory;

    /** Receives each image-metrics report as text. */
    public interface MetricsReporter {
        void report(String str);
    }
}
