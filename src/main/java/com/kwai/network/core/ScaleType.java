package com.kwai.network.core;

/**
 * How a decoded image is fitted to its target: wholly inside it, or cropped to fill it.
 */
public enum ScaleType {
    FIT_INSIDE,
    CROP
}
