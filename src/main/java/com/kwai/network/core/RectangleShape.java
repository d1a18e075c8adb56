/*
 * Holds an animated rectangle's name, position, size animation and corner radius. toContent turns
 * this description into a RectangleContent bound to a drawable context and its render params.
 */
package com.kwai.network.core;

import android.graphics.PointF;

public class RectangleShape implements AdRenderable {

    public final String name;
    public final AnimatableValue<PointF, PointF> position;
    public final PointKeyframeAnimation size;
    public final AdElement cornerRadius;

    public RectangleShape(String name, AnimatableValue<PointF, PointF> position, PointKeyframeAnimation size,
                   AdElement cornerRadius) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.cornerRadius = cornerRadius;
    }

    public AdElement getCornerRadius() {
        return cornerRadius;
    }

    @Override
    public AdRenderer toContent(AdContext drawable, AdRenderParams renderParams) {
        // Each call makes a new content object that refers back to this shape's values.
        return new RectangleContent(drawable, renderParams, this);
    }

    public String getName() {
        return name;
    }

    public AnimatableValue<PointF, PointF> getPosition() {
        return position;
    }

    public PointKeyframeAnimation getSize() {
        return size;
    }

    @Override
    public String toString() {
        // Only position and size appear here; the name and corner radius are left out.
        return "RectangleShape{" +
                "position=" + position +
                ", size=" + size +
                '}';
    }
}
