/*
 * Mutable per-view settings. Layout params, bounds and placeholder start as null, scale starts at
 * 1, and visibility starts as false.
 */
package com.kwai.network.core;

import android.graphics.drawable.Drawable;

public class ViewConfig {
    public ShapeParams layoutParams = null;

    public float scale = 1.0f;

    public LayerTransform bounds = null;

    public Drawable placeholder = null;

    public boolean visible = false;
}
