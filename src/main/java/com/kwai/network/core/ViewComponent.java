/*
 * Abstract base for a root component that shows content inside an Android ViewGroup obtained from
 * createContainer. render runs the parent render, then sets the container's alpha and background.
 * It sizes the container from the shadow bounds or from the layer view, then calls prepareLayout,
 * applies the transform to getView, updates visibility and renders each child in turn. applyShadow
 * attaches the shadow layout and the container to rootLayout and the content view to the given
 * root.
 */
package com.kwai.network.core;

import aegon.chrome.base.LogStringBuilder;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewComponent<T extends ViewConfig> extends GroupComponent<T> {
    public ViewComponent(ShadowComponent.ComponentParams<T> params) {
        super(params);
    }

    @Override
    public abstract View getView();

    @Override
    public ViewGroup getContainer() {
        return createContainer();
    }

    public abstract ViewGroup createContainer();

    @Override
    public boolean isRoot() {
        return true;
    }

    @Override
    public void applyState(ViewConfig config) {
        // A null config changes nothing; with a config, alpha is always set, while a null
        // placeholder keeps the current background.
        ViewGroup container = this.createContainer();
        if (config != null) {
            Drawable placeholder = config.placeholder;
            float alpha = config.scale;
            container.setAlpha(alpha);
            if (placeholder != null) {
                container.setBackground(placeholder);
            }
        }

    }

    @Override
    public void render() {
        super.render();
        // params.config is read without a null check, so it must be set before render.
        T config = this.params.config;
        Drawable placeholder = config.placeholder;
        LayerTransform layout = config.bounds;
        ViewGroup container = this.createContainer();
        float alpha = this.params.config.scale;
        container.setAlpha(alpha);
        if (placeholder != null) {
            container.setBackground(placeholder);
        }

        // With bounds and a shadow layout, clipping is turned off and padding comes from the
        // bounds; the second value adds safeLeft and the absolute safeRight, so 4 and -6 give 10.
        // Otherwise the container takes the layer view's width and height.
        if (layout != null && this.shadowLayout != null) {
            int paddingH = ShadowLayout.calculatePadding(layout);
            int paddingV = layout.safeLeft;
            paddingV += Math.abs(layout.safeRight);
            ViewUtils.disableClipping(container);
            ViewUtils.setPadding(container, paddingH, paddingH, paddingV, paddingV);
        } else {
            ViewUtils.setSize(container, this.layerView.width, this.layerView.height);
        }

        // prepareLayout runs after the container is padded or sized and before the transform and
        // the children, so a subclass sees the final container.
        this.prepareLayout();
        View view = this.getView();
        ViewUtils.applyTransform(view, this.context, layout);
        this.updateVisibility();
        // Children render last, after this component's own container and view are set up.
        for (ShadowComponent<?> child : this.children) {
            child.render();
        }

    }

    public abstract void prepareLayout();

    @Override
    public void applyShadow(ViewGroup root) {
        // The shadow layout is attached to rootLayout before the container.
        if (this.shadowLayout != null) {
            ViewUtils.addView(this, this.rootLayout, this.shadowLayout);
        }

        LayerTransform bounds = this.params.config.bounds;
        ViewGroup target = this.getContainer();
        // The container is attached under rootLayout only when both bounds and a shadow layout
        // exist; otherwise only a log line with the node key is written.
        if (bounds != null && this.shadowLayout != null) {
            ViewUtils.addView(this, this.rootLayout, target);
        } else {
            ViewUtils.log(((ServiceRegistry) this.params.services).get(LogService.class),
                    LogStringBuilder.create("key = ").append(this.params.node.key)
                    .append(" 没有shadow的话，直接就是内容容器作为根容器")
                    .toString());
        }

        // The content view is attached to the passed root in every case.
        ViewUtils.addView(this, root, this.getView());
    }
}
