package com.kwai.network.core;

/**
 * The corner radii of a view's rounded shape, in pixels, clockwise from top-left.
 */
public class ShapeParams {
    public float topLeft;
    public float topRight;
    public float bottomRight;
    public float bottomLeft;
}
