/*
 * A RecyclerView that carries a ShapeDelegate exposed through SelectShapeable. Inflated instances
 * have their XML attributes applied by ShapeHelper right after the delegate is created, and
 * setAttrs hands ViewAttrs to KeyPrefixer.
 */
package com.velbeno.widget.selector.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.ax2c.ViewAttrs;

import viewattrs.KeyPrefixer;
import shape.SelectShapeable;
import shape.ShapeDelegate;
import shape.ShapeHelper;

public class SelectShapeRecyclerView extends RecyclerView implements SelectShapeable {

    /**
     * Set by initDelegate after the superclass constructor, so it is null during that constructor.
     */
    public ShapeDelegate delegate;

    public SelectShapeRecyclerView(Context context) {
        super(context);
        initDelegate();
    }

    public SelectShapeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDelegate();
        ShapeHelper.applyAttributes(context, attrs, this);
    }

    public SelectShapeRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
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
     * Empty varargs still reach KeyPrefixer, as an empty array.
     */
    public void setAttrs(ViewAttrs... attrs) {
        KeyPrefixer.apply(this, attrs);
    }
}
