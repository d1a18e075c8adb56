// Stand-in for the maker's image library settings (com.velbeno.image, not served here): the reporter the library hands its image metrics to.
package com.velbeno.image;

/**
 * The image library's configuration hooks.
 */
public final class ImageConfig {
    private ImageConfig() {
    }

    /** Receives each image-metrics report as text. */
    public interface MetricsReporter {
        void report(String str);
    }
}
