/*
 * Shows one component's grid cells through the BaseContainerView contract. setComponent stores the
 * node and its content view, getCount derives the cell count from the node's shadow, and getView
 * and getViewHolder look cells up by position through ExecutorFactory. Only getCount lazily calls
 * loadComponent when no component is set, so lookups return null until a component is set or
 * loaded.
 */
package com.kwai.network.core;

import android.view.View;

public class ComponentContainerView extends BaseContainerView {
    public ComponentNode component;

    public ComponentContainerView(PageContext pageInjector, PageListener pageFragmentListener) {
        super(pageInjector, pageFragmentListener);
    }

    @Override
    public void setComponent(ComponentNode container, View view) {
        component = container;
        contentView = view;
        // Emptying the container keeps views left over from an earlier component from staying on
        // screen.
        this.container.removeAllViews();
    }

    @Override
    public int getCount() {
        if (component == null) {
            // If loading leaves component null, the count falls through to 0.
            loadComponent();
        }
        if (component != null && component.shadow != null) {
            ShadowComponent c = component.shadow;
            // The count comes from the grid computed from the shadow's size and its item count.
            return ExecutorFactory.computeGrid(c.size, c.params.data.itemCount).count;
        }
        return 0;
    }

    @Override
    public View getView(int position) {
        if (component != null && component.shadow != null) {
            LayerScale holder =
                    ExecutorFactory.findViewHolder(
                            position, component.shadow);
            // A position with no holder yields null rather than a view.
            if (holder != null) {
                return holder.getView();
            }
        }
        return null;
    }

    @Override
    public LayerScale getViewHolder(int position) {
        if (component != null && component.shadow != null) {
            return ExecutorFactory.findViewHolder(
                    position, component.shadow);
        }
        return null;
    }

    @Override
    public void clear() {
        component = null;
        contentView = null;
        container.removeAllViews();
    }

    @Override
    public LayerDescriptor getDefaultStyle() {
        // Returns null when either the style holder or its default style is missing.
        StyleHolder imp = pageConfig.styleHolder;
        if (imp != null && imp.defaultStyle != null) {
            return imp.defaultStyle;
        }
        return null;
    }

    @Override
    public ComponentNode getComponent() {
        return component;
    }
}
