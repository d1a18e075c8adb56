/*
 * Gives an AppCompatCheckBox a ShapeDelegate that can be reached through SelectShapeable. XML
 * shape attributes are applied by ShapeHelper at inflation, and ViewAttrs set at runtime are
 * forwarded to KeyPrefixer.
 */
package com.velbeno.widget.selector.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.kuaishou.ax2c.ViewAttrs;

import viewattrs.KeyPrefixer;
import shape.SelectShapeable;
import shape.ShapeDelegate;
import shape.ShapeHelper;

public class SelectShapeCheckBox extends AppCompatCheckBox implements SelectShapeable {
    public ShapeDelegate delegate;

    public void setAttrs(ViewAttrs... viewAttrs) {
        // Passes the whole varargs array, which may be empty, with this view as the target.
        KeyPrefixer.apply(this, viewAttrs);
    }

    public SelectShapeCheckBox(Context context) {
        super(context);
        initDelegate();
    }

    public SelectShapeCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDelegate();
        // Applied after initDelegate, so the delegate field is already set when this view is
        // handed to ShapeHelper.
        ShapeHelper.applyAttributes(context, attrs, this);
    }

    public SelectShapeCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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
}
