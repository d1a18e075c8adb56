/*
 * Wraps SelectShapeConstraintLayout with pass-through constructors and routes setAttrs to
 * KeyPrefixer.apply with this view, so the varargs ViewAttrs never reach the base class's own
 * setAttrs.
 */
package com.kwai.frog.game.combus.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.kuaishou.ax2c.ViewAttrs;
import com.velbeno.widget.selector.view.SelectShapeConstraintLayout;

import viewattrs.KeyPrefixer;

public class FrogConstraintLayout extends SelectShapeConstraintLayout {

    public FrogConstraintLayout(Context context) {
        super(context);
    }

    public FrogConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public FrogConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    @Override
    public void setAttrs(ViewAttrs... attrs) {
        // A call with no arguments still reaches KeyPrefixer.apply, with a zero-length array.
        KeyPrefixer.apply(this, attrs);
    }
}
