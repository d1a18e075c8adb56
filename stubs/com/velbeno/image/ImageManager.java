// Stand-in for the maker's image library settings (com.velbeno.image, not served here): whether requests decode to RGB_565, how many urls a multi-url view tries.
package com.velbeno.image;

/**
 * The image library's switches; RGB_565 decoding is off until the host turns it on.
 */
public final class ImageManager {
    public static volatile boolean rgb565Enabled;
    /** The most urls one multi-url image view tries; set by the host. */
    public static volatile int maxImageCount = 5;

    private ImageManager() {
    }

    public static boolean isRgb565Enabled() {
        return rgb565Enabled;
    }

    public static int getMaxImageCount() {
        return maxImageCount;
    }
}
