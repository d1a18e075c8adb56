package com.velbeno.gifshow.zygote.share.util;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Tells once each time the user starts to drag a list.
 */
public abstract class StartScrollListener extends RecyclerView.OnScrollListener {

    public abstract void onStartScroll();

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            onStartScroll();
        }
    }
}
