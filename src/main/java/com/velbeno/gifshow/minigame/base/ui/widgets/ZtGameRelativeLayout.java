/*
 * Acts as a relative layout with selectable shapes whose constructors pass straight to the parent.
 * setAttrs sends the given ViewAttrs to KeyPrefixer.apply instead of the parent's own setAttrs.
 */
package com.velbeno.gifshow.minigame.base.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.kuaishou.ax2c.ViewAttrs;
import com.velbeno.widget.selector.view.SelectShapeRelativeLayout;

import viewattrs.KeyPrefixer;

public class ZtGameRelativeLayout extends SelectShapeRelativeLayout {
    public ZtGameRelativeLayout(Context context) {
        super(context);
    }

    public ZtGameRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZtGameRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setAttrs(ViewAttrs... attrs) {
        // All attribute handling is whatever KeyPrefixer.apply does with this view and the array.
        KeyPrefixer.apply(this, attrs);
    }
}
