package com.kwai.network.core;

/**
 * Measured size of a render layer in pixels; components fill it while measuring their children.
 */
public class LayerView {
    public int width;
    public int height;
}
