/*
 * Holds an Android Context and a LayerView config; the mutable renderer and counter start as null
 * and 0.
 */
package com.kwai.network.core;

import android.content.Context;

public final class RenderContext {
    public final Context context;
    public final LayerView config;
    public LayerScale renderer;
    public int counter;

    public RenderContext(LayerDescriptor descriptor, Context context, LayerView config) {
        this.config = config;
        this.context = context;
    }
}
