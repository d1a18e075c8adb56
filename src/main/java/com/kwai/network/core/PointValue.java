package com.kwai.network.core;

/**
 * A point of an animated position, x and y in layer pixels.
 */
public class PointValue {
    public final float x;
    public final float y;

    public PointValue(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
