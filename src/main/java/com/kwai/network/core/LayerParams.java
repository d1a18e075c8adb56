/*
 * Immutable layer, transform, scale and clip rect that serve LayerScale.Provider. getLayer and
 * getClipRect apply the stored transform through ExecutorFactory on every call and cache nothing.
 * getScale returns the stored value untouched.
 */
package com.kwai.network.core;

import android.graphics.Rect;

public final class LayerParams implements LayerScale.Provider {
    public final LayerView layer;
    public final LayerTransform transform;

    public final float scale;
    public final Rect clipRect;

    public LayerParams(LayerView layer, LayerTransform transform, float scale, Rect clipRect) {
        this.layer = layer;
        this.transform = transform;
        this.scale = scale;
        this.clipRect = clipRect;
    }

    @Override
    public LayerView getLayer() {
        return ExecutorFactory.transformLayer(this.layer, this.transform);
    }

    @Override
    public float getScale() {
        return this.scale;
    }

    @Override
    public Rect getClipRect() {
        return ExecutorFactory.transformRect(this.clipRect, this.transform);
    }
}
