/*
 * Acts as a recycler view with selectable shapes that turns off the overscroll effect in each of
 * its three constructors. setAttrs sends the given ViewAttrs to KeyPrefixer.apply.
 */
package com.velbeno.gifshow.minigame.base.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.kuaishou.ax2c.ViewAttrs;
import com.velbeno.widget.selector.view.SelectShapeRecyclerView;

import viewattrs.KeyPrefixer;

public class ZtGameRecyclerView extends SelectShapeRecyclerView {
    public ZtGameRecyclerView(Context context) {
        super(context);
        // 过滤掉scrollerview滑到边界的黑色效果
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    public ZtGameRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Repeated in each constructor because these constructors do not chain to one another.
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    public ZtGameRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @Override
    public void setAttrs(ViewAttrs... attrs) {
        // The parent's setAttrs is not called; KeyPrefixer.apply does all attribute handling.
        KeyPrefixer.apply(this, attrs);
    }
}
