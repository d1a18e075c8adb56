package com.kwai.network.core;

/**
 * Target width and height, in pixels, that an image is loaded at.
 */
public class ImageSize {
    public final int width;
    public final int height;

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
