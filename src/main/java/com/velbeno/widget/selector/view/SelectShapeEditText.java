/*
 * An EditText that exposes a ShapeDelegate through SelectShapeable. The constructor creates the
 * delegate before passing the XML attributes to ShapeHelper.applyAttributes. setAttrs forwards
 * attributes given in code to KeyPrefixer.
 */
package com.velbeno.widget.selector.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.ralnetra.engine.R;
import com.kuaishou.ax2c.ViewAttrs;

import viewattrs.KeyPrefixer;
import shape.SelectShapeable;
import shape.ShapeDelegate;
import shape.ShapeHelper;

public class SelectShapeEditText extends AppCompatEditText implements SelectShapeable {
    public ShapeDelegate delegate;

    public SelectShapeEditText(Context context) {
        this(context, null);
        initDelegate();
    }

    public SelectShapeEditText(Context context, AttributeSet attrs) {
        // Chains with the editTextStyle theme attribute from the app's R class, so the normal edit
        // text style still applies.
        this(context, attrs, R.attr.editTextStyle);
    }

    public SelectShapeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Creates the delegate before ShapeHelper runs, so getSelectShapeDelegate returns it
        // during attribute handling.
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

    public void setAttrs(ViewAttrs... viewAttrs) {
        KeyPrefixer.apply(this, viewAttrs);
    }
}
