package com.velbeno.gifshow.webview.yoda.fragment.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The draggable web page's container: it keeps the drag state its tasks set (the delayed task of
 * the game's pop-ups sets state 2).
 */
public class DragContainerView extends FrameLayout {
    public int state;

    public DragContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setState(int state) {
        this.state = state;
    }
}
