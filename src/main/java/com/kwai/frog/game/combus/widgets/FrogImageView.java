/*
 * Image view on the SelectShape base that forwards all constructors unchanged and sends setAttrs
 * to KeyPrefixer.apply; FrogRoundImageView builds on it by chaining to its three-argument
 * constructor.
 */
package com.kwai.frog.game.combus.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.kuaishou.ax2c.ViewAttrs;
import com.velbeno.widget.selector.view.SelectShapeImageView;

import viewattrs.KeyPrefixer;

public class FrogImageView extends SelectShapeImageView {

    public FrogImageView(Context context) {
        super(context);
    }

    public FrogImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FrogImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setAttrs(ViewAttrs... attrs) {
        KeyPrefixer.apply(this, attrs);
    }
}
