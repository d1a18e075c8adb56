package com.kwai.network.core;

/**
 * A view's shadow: blur radius, x and y offset and colour, drawn in the outline of its shape's
 * corner radii. Offsets and radius are in pixels.
 */
public class LayerTransform {
    public int radius;
    public int dx;
    public int dy;
    public int color;
    public ShapeParams shape = new ShapeParams();
}
