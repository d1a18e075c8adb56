package com.velbeno.gifshow.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Action bar with a left view, a right view and a centred content view; with adjustEnabled the
 * content's side margins balance the two side views so it stays centred.
 */
public class KwaiActionBarFrameLayout extends FrameLayout {
    public View leftView;
    public View rightView;
    public View content;
    public boolean adjustEnabled = true;

    public KwaiActionBarFrameLayout(Context context) {
        super(context);
    }

    public KwaiActionBarFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the three parts and balances the content once it is laid out.
     */
    public void setViews(View left, View content, View right) {
        this.leftView = left;
        this.content = content;
        this.rightView = right;
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ActionBarLayoutListener(this));
        content.requestLayout();
    }
}
