/*
 * Holds a named, indexed animatable shape; toContent turns it into a ShapePathContent renderer,
 * passing itself along with the context and render parameters.
 */
package com.kwai.network.core;

import strings.StringBuilders;

public class ShapePath implements AdRenderable {
    public final int index;

    public final String name;
    public final AnimatableShape shape;

    public ShapePath(String name, int index, AnimatableShape shape) {
        this.name = name;
        this.index = index;
        this.shape = shape;
    }

    public String getName() {
        return this.name;
    }

    public AnimatableShape getShape() {
        return this.shape;
    }

    @Override
    public AdRenderer toContent(AdContext adContext, AdRenderParams renderParams) {
        return new ShapePathContent(adContext, renderParams, this);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ShapePath{name=");
        builder.append(this.name);
        builder.append(", index=");
        // Produces text like ShapePath{name=..., index=3}, with StringBuilders.appendAndClose
        // adding the index and closing brace.
        return StringBuilders.appendAndClose(builder, this.index, '}');
    }
}
