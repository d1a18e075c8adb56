/*
 * Acts as a constraint layout with selectable shapes. Its three constructors pass straight to the
 * parent. setAttrs hands the given ViewAttrs to KeyPrefixer.apply and does not call the parent's
 * setAttrs.
 */
package com.velbeno.gifshow.minigame.base.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.kuaishou.ax2c.ViewAttrs;
import com.velbeno.widget.selector.view.SelectShapeConstraintLayout;

import viewattrs.KeyPrefixer;

public class ZtGameConstraintLayout extends SelectShapeConstraintLayout {
    public ZtGameConstraintLayout(Context context) {
        super(context);
    }

    public ZtGameConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZtGameConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setAttrs(ViewAttrs... attrs) {
        // All attribute handling is whatever KeyPrefixer.apply does with this view and the array.
        KeyPrefixer.apply(this, attrs);
    }
}
