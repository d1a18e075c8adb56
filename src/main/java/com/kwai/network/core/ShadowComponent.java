/*
 * Base for rendered components that can carry a shadow layer whatever the component draws itself.
 * A component holds its ComponentParams, its measured size and its offsets within the root group;
 * updateShadowLayout walks up the parent groups to compute those offsets and, when the config has
 * a shadow spec, creates and sizes the shadow container and view. attach then adds the shadow
 * before the subclass attaches its own view, so updateShadowLayout must run first for a shadow to
 * appear. The LayerScale layout info reads and writes the same size, offsets and scale.
 */
package com.kwai.network.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import ad.sdk.AdViewFactory;
import ad.sdk.ViewStateHandler;
import callback.ComponentCallback;

/**
 * Shadow组件类，实现该类的组件，无论组件本身有没有shadow，都可以设置一层阴影层
 */
public abstract class ShadowComponent<T extends ViewConfig> implements 
     ComponentCallback 
    , LayerScale 
{
    /**
     * Construction inputs for a component; layer, view, mediaInfo and extra are left null by the
     * constructor and children starts empty.
     */
    public static class 
     ComponentParams 
    <T extends ViewConfig> {
        public T 
         config 
        ;
        public 
         NodeStyle 
        style;
        public 
         NodeMediaInfo 
        mediaInfo;
        public 
         RenderContext 
        renderContext;
        public 
         LayerContext 
        layerContext;

        public 
         LayerNode 
        layer;

        public T 
         view 
        ;

        public final List<ChildNode> children;

        public 
         NodeExtras 
        extra;
        public 
         ComponentParams 
        (T config, 
        
            NodeStyle style, 
            RenderContext renderContext, LayerContext parent
        ) {
            this.config = config;
            this.style = style;
            this.renderContext = renderContext;
            this.layerContext = parent;
            children = new ArrayList<>();
        }
    }

    public final 
     ComponentParams 
    <T> params;
    /**
     * Offsets of this component from the root group's edges: left and top from the parent chain,
     * right and bottom as remaining space; also read and written as layout insets.
     */
    public final 
     Rect 
    bounds = new Rect();
    /**
     * Measured width and height of this component, used for shadow sizing and by the layout info.
     */
    public final 
     LayerView 
    size = new LayerView();
    /**
     * Null for a top-level component; updateShadowLayout stops climbing at a null parent.
     */
    public 
     GroupComponent 
    <?> parent = null;

    /**
     * Returned by getLayoutInfo; updateLayoutInfo clears it after applying any given info.
     */
    public 
     LayerScale 
    .LayoutInfo layoutInfo = null;

    /**
     * Created lazily by updateShadowLayout only when the config has shadow bounds; attachShadow
     * does nothing while it is null.
     */
    public 
     ShadowView 
    shadowView = null;

    public 
     FrameLayout 
    shadowContainer = null;

    @Override
    public 
     LayerScale 
    .LayoutInfo 
     createLayoutInfo 
    () {
        // The getters read size, bounds and config at call time instead of copying them, so later
        // changes to this component show through.
        return new 
         LayerScale 
        .LayoutInfo() {
            @Override
            public 
             LayerView 
             getSize 
            () {
                return ExecutorFactory.applyShadowSize(size, params.config.bounds);
            }

            @Override
            public float getScale() {
                return params.config.scale;
            }

            @Override
            public 
             Rect 
             getInsets 
            () {
                return ExecutorFactory.applyShadowInsets(bounds, params.config.bounds);
            }
        };
    }

    /**
     * Copies scale, size and insets from the given info into this component, then clears
     * layoutInfo; a null argument only clears it.
     */
    public void 
     updateLayoutInfo 
    (
     LayerScale 
    .LayoutInfo layoutInfo) {
        if (layoutInfo != null) {
            params.config.scale = layoutInfo.getScale();
            
     LayerView 
    a = layoutInfo.getSize();
            
     Rect 
    b = layoutInfo.getInsets();
            size.width = a.width;
            size.height = a.height;
            bounds.left = b.left;
            bounds.top = b.top;
            bounds.right = b.right;
            bounds.bottom = b.bottom;
        }
        this.layoutInfo = null;
    }

    public abstract void 
     onSizeChanged 
    (int width, int height);

    @Override
    public 
     View 
     getView 
    () {
        return AdViewFactory.createView(this);
    }

    public abstract 
     void 
     onCreate 
    ();

    public abstract 
     void 
     onUpdate 
    ();

    public abstract 
     void 
     onDestroy 
    ();

    @Override
    public void setVisible(boolean visible) {
        ViewStateHandler.setAttached(this, visible);
    }

    @Override
    public void setEnabled(boolean enabled) {
        ViewStateHandler.setLoaded(this, enabled);
    }

    @Override
    public 
     LayerScale 
    .LayoutInfo getLayoutInfo() {
        return layoutInfo;
    }

    @Override
    public 
     View 
     getOverlayView 
    () {
        return null;
    }

    public abstract void 
     onAttachView 
    ( 
    ViewGroup parent);

    public void onPostAttach(
     ViewGroup 
    parent) {
    }

    /**
     * getOverlayView returns null here, so this does nothing unless a subclass supplies an
     * overlay.
     */
    public void 
     updateVisibility 
    () {
        View overlay = getOverlayView();
        if (overlay != null) {
            overlay.setVisibility(params.config.visible ? View.INVISIBLE : View.VISIBLE);
        }
    }

    public 
     ShadowComponent 
    (
     ComponentParams 
    <T> params) {
        this.params = params;
    }

    public boolean 
     onCustomAction 
    (
     String 
    name, 
     List 
    <Integer> targets, 
     EventData 
    eventData) {
        return false;
    }

    public void 
     collectActions 
    (
     List<ItemList.Item> actions) {
    }

    public 
     void 
     updateShadowLayout 
    () {
        
     Rect 
    boundsParent = bounds;
        
     LayerView 
    sizeSelf = size;
        
     GroupComponent 
    parentShadow = null;
        // Sums each ancestor's recorded position for its child, taking the pair's second value as
        // the x offset and its first as y; a child with no recorded position counts as 0, 0.
        int left = 0;
        int top = 0;

        
     ShadowComponent 
    current = this;
        while (true) {
            if (current.parent == null) {
                break;
            }
            
     GroupComponent 
    node = current.parent;
            
     OffsetPair 
    localPosition = (OffsetPair) node.childPositions.get(current);
            if (localPosition == null) {
                localPosition = new 
                 OffsetPair 
                (0, 0);
            }
            left += localPosition.second;
            top += localPosition.first;
            // Climbing stops at the first root group or at a component with no parent;
            // parentShadow ends as that root or the topmost group reached, or null when this
            // component has no parent.
            if (node.isRoot) {
                parentShadow = node;
                break;
            } else {
                current = node;
            }
            parentShadow = node;
        }

        boundsParent.left = left;
        boundsParent.top = top;
        // Right and bottom are the space left inside parentShadow, clamped at 0; with parent width
        // 300, left 20 and own width 100, right is 180. Without a parent they keep their previous
        // values.
        if (parentShadow != null) {
            
     LayerView 
    sizeParent = parentShadow.size;
            boundsParent.right = Math.max(sizeParent.width - (left + sizeSelf.width), 0);
            boundsParent.bottom = Math.max(sizeParent.height - (boundsParent.top + sizeSelf.height), 0);
        }

        
     T 
    view = params.config;
        
     // This local hides the bounds field: it is the config's shadow spec, not the offsets just
     // computed.
     LayerTransform 
    bounds = view.bounds;

        
     Context 
    context = params.renderContext.context;
        // The container and shadow view are reused on later calls and only resized and restyled
        // here.
        if (bounds != null) {
            if (shadowContainer == null) {
                shadowContainer = new 
                 FrameLayout 
                (context);
            }
            if (shadowView == null) {
                shadowView = new 
                 ShadowView 
                (context);
            }

            // The container is widened by |dx| + radius and heightened by |dy| + radius on each
            // side. For example, height 100 with dy 4 and radius
            // 6 gives 120.
            ExecutorFactory.setLayoutSize(shadowContainer,
             sizeSelf.width + ShadowView.getShadowPadding(bounds) * 2, sizeSelf.height + (Math.abs(bounds.dy) + bounds.radius) * 2);
            ExecutorFactory.prepareShadowView(shadowView);
            shadowView.setShadow(bounds);
        } else {
            // Without a shadow spec nothing is created, and a message keyed by the render counter
            // is logged through AdLogService.
            ExecutorFactory.logInfo(((
            
     ServiceRegistry 
    )
            params.layerContext)
                    .getService(
            
     AdLogService 
    .class), "key = " + params.renderContext.counter + " 当前控件没有shadow，不需要创建shadow容器");
        }
    }

    public void attachShadow(
     ViewGroup 
    viewGroupTop) {
        
     ShadowView 
    shadow = this.shadowView;
        if (shadow != null) {
            ExecutorFactory.addShadowLayer(this, shadowContainer, shadow);
        }
    }

    /**
     * Final so the order is fixed: shadow first, then the subclass's own view, then the
     * post-attach hook.
     */
    public final 
     void 
     attach 
    (
     ViewGroup 
    viewGroupTop) {
        // add shadow decorator
        attachShadow(viewGroupTop);
        onAttachView(viewGroupTop);
        onPostAttach(viewGroupTop);
    }

    public <Service> Service getService(
     Class 
    <Service> service) {
        LayerContext layerContext = params.layerContext;
        // layerContext must also be a ServiceRegistry, otherwise the cast throws
        // ClassCastException.
        return ((
        
     ServiceRegistry 
    )layerContext).getService(service);
    }

    /**
     * True when any target equals this component's render counter; an empty list gives false.
     */
    public final boolean 
     isTargetIncluded 
    (
     List 
    <Integer> targets) {
        if (ExecutorFactory.isNotEmpty(targets)) {
            for (Integer target : targets) {
                if (target == params.renderContext.counter) {
                    return true;
                }
            }
        }
        return false;
    }
}
