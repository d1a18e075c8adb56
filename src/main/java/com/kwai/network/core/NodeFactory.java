/*
 * Abstract factory tying a ViewConfig model type to the ShadowComponent built from it. Subclasses
 * supply the model, the component, the rendering step and a view type, while applyConfig copies
 * shared layout settings from LayoutParams into a model.
 */
package com.kwai.network.core;

import android.content.Context;

import java.util.Map;

public abstract class NodeFactory<T extends ViewConfig, R extends ShadowComponent<T>> {
    public abstract R createItem(ShadowComponent.ComponentParams<T> componentParams);

    public abstract T newModel();

    public abstract void render(Context context, LayerContext layerContext, LayerView layerView, LayerDescriptor layerDescriptor, R r, Map<Integer, ShadowComponent<?>> map);

    public abstract int getViewType();

    public T applyConfig(RenderContext renderContext, LayerContext layerContext, T t, LayoutParams layoutParams, Map<Integer, ShadowComponent<?>> map) {
        // With no LayoutParams or no LayoutInfo, the model is returned untouched.
        if (layoutParams != null) {
            LayoutInfo layoutInfo = layoutParams.info;
            if (layoutInfo != null) {
                Context context = renderContext.context;
                Range range = layoutInfo.scale;
                // Scale is always overwritten when info is present, falling back to 1.0 when there
                // is no range. Bounds and visible are set only when given, so earlier values
                // survive.
                t.scale = range != null ? range.value : 1.0f;
                if (layoutInfo.bounds != null) {
                    t.bounds = ExecutorFactory.resolveBounds(layerContext, context, layoutInfo);
                }
                Point2 point2 = layoutInfo.visible;
                if (point2 != null) {
                    t.visible = point2.value;
                }
                t.placeholder = ExecutorFactory.resolvePlaceholder(layerContext, context, layoutInfo);
                if (layoutInfo.actions != null) {
                    // A fresh ShapeParams replaces any existing one before the actions are applied
                    // to it.
                    t.layoutParams = new ShapeParams();
                    ExecutorFactory.applyShapeParams(layerContext, context, t.layoutParams, layoutInfo.actions);
                }
            }
        }
        return t;
    }
}
