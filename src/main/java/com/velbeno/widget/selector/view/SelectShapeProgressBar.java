/*
 * A ProgressBar that exposes a ShapeDelegate through SelectShapeable. The three-argument
 * constructor creates the delegate, then hands the XML attributes and this view to
 * ShapeHelper.applyAttributes. Attributes set in code go through setAttrs to KeyPrefixer.
 */
package com.velbeno.widget.selector.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.kuaishou.ax2c.ViewAttrs;

import viewattrs.KeyPrefixer;
import shape.SelectShapeable;
import shape.ShapeDelegate;
import shape.ShapeHelper;

public class SelectShapeProgressBar extends ProgressBar implements SelectShapeable {
    public ShapeDelegate delegate;

    public SelectShapeProgressBar(Context context) {
        this(context, null);
        initDelegate();
    }

    public SelectShapeProgressBar(Context context, AttributeSet attrs) {
        // Chains with the theme's default progress bar style.
        this(context, attrs, android.R.attr.progressBarStyle);
    }

    public SelectShapeProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The delegate is assigned before ShapeHelper runs, so getSelectShapeDelegate already
        // returns it during attribute handling.
        initDelegate();
        ShapeHelper.applyAttributes(context, attrs, this);

    }

    public final void initDelegate() {
        delegate = new ShapeDelegate(this);
    }

    @Override
    public ShapeDelegate getSelectShapeDelegate() {
        return delegate;
    }

    /**
     * Each ViewAttrs value is passed to KeyPrefixer.apply together with this view.
     */
    public void setAttrs(ViewAttrs... attrs) {
        KeyPrefixer.apply(this, attrs);
    }
}
