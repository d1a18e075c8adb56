/*
 * Extends ConstraintLayout with a ShapeDelegate exposed through SelectShapeable. XML attributes go
 * through ShapeHelper once the delegate exists, and ViewAttrs passed later go through KeyPrefixer.
 */
package com.velbeno.widget.selector.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.kuaishou.ax2c.ViewAttrs;

import viewattrs.KeyPrefixer;
import shape.SelectShapeable;
import shape.ShapeDelegate;
import shape.ShapeHelper;

public class SelectShapeConstraintLayout extends ConstraintLayout
        implements SelectShapeable {
    public ShapeDelegate delegate;

    public SelectShapeConstraintLayout(Context context) {
        super(context);
        // An instance created in code gets a delegate but has no attributes applied here.
        initDelegate();
    }

    public SelectShapeConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDelegate();
        ShapeHelper.applyAttributes(context, attrs, this);
    }

    public SelectShapeConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDelegate();
        // Order matters: the delegate is assigned before ShapeHelper receives this view.
        ShapeHelper.applyAttributes(context, attrs, this);
    }

    public final void initDelegate() {
        delegate = new ShapeDelegate(this);
    }

    @Override
    public ShapeDelegate getSelectShapeDelegate() {
        return delegate;
    }


    public void setAttrs(ViewAttrs... viewAttrs) {
        KeyPrefixer.apply(this, viewAttrs);
    }
}
