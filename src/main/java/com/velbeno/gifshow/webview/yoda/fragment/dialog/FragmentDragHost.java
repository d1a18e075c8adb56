/*
 * Adapts the web fragment to KeyboardLayoutHelper's DragHost by handing out the child view of the
 * fragment's drag container as the view to move and resize.
 */
package com.velbeno.gifshow.webview.yoda.fragment.dialog;

import android.view.View;

public class FragmentDragHost implements KeyboardLayoutHelper.DragHost {
    public final OverseaDraggableWebFragment fragment;

    public View getDragView() {
        return this.fragment.dragContainer.getChildView();
    }

    public FragmentDragHost(OverseaDraggableWebFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
