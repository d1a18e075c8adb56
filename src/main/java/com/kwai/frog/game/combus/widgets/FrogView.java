/*
 * Plain view on the SelectShape base with constructors that only forward to super; setAttrs is
 * overridden to pass this view and its ViewAttrs array to KeyPrefixer.apply instead of using the
 * base behaviour.
 */
package com.kwai.frog.game.combus.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.kuaishou.ax2c.ViewAttrs;
import com.velbeno.widget.selector.view.SelectShapeView;

import viewattrs.KeyPrefixer;

public class FrogView extends SelectShapeView {
    
    public FrogView(Context context) {
        super(context);
    }
    
    public FrogView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public FrogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    @Override
    public void setAttrs(ViewAttrs... attrs) {
        KeyPrefixer.apply(this, attrs);
    }
}
