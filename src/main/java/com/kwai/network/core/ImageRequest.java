package com.kwai.network.core;

/**
 * The target an image is loaded for, by its size in pixels; 0 or less means not known yet.
 */
public interface ImageRequest {
    int getWidth();

    int getHeight();
}
