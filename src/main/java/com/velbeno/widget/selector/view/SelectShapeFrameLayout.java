/*
 * A plain FrameLayout that carries a ShapeDelegate, exposed through getSelectShapeDelegate.
 * Inflation applies XML attributes through ShapeHelper after the delegate is created, and setAttrs
 * hands ViewAttrs to KeyPrefixer.
 */
package com.velbeno.widget.selector.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.kuaishou.ax2c.ViewAttrs;

import viewattrs.KeyPrefixer;
import shape.SelectShapeable;
import shape.ShapeDelegate;
import shape.ShapeHelper;

public class SelectShapeFrameLayout extends FrameLayout implements SelectShapeable {
    public ShapeDelegate delegate;

    public SelectShapeFrameLayout(Context context) {
        super(context);
        // There is no AttributeSet here, so the view gets a delegate but ShapeHelper is not run.
        initDelegate();
    }

    public SelectShapeFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDelegate();
        ShapeHelper.applyAttributes(context, attrs, this);
    }

    public SelectShapeFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDelegate();
        ShapeHelper.applyAttributes(context, attrs, this);
    }

    /**
     * Public and final; calling it again swaps in a fresh delegate for this view.
     */
    public final void initDelegate() {
        delegate = new ShapeDelegate(this);
    }

    @Override
    public ShapeDelegate getSelectShapeDelegate() {
        return delegate;
    }

    public void setAttrs(ViewAttrs... attrs) {
        KeyPrefixer.apply(this, attrs);
    }
}
