/*
 * Links a RecyclerView holder to the presenter that renders it. The constructor calls
 * presenter.create on the item view and points the shared HolderState back at this holder, so
 * HolderState can report the holder's position.
 */
package com.velbeno.gifshow.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import page.PageList;

public class PresenterViewHolder<T> extends RecyclerView.ViewHolder {
    public final RecyclerPresenter<T> presenter;
    public final HolderState holderState;

    public static class HolderState {
        /**
         * Returns 0 until a holder is attached. After that it returns the holder's live adapter
         * position, which can be RecyclerView.NO_POSITION (-1) while the item is being removed or
         * rebound.
         */
        public int getPosition() {
            if (this.viewHolder == null) {
                return 0;
            }
            return this.viewHolder.getAdapterPosition();
        }

        public PageList<?, ?> dataSource;
        public RecyclerView.ViewHolder viewHolder;
        public PageHelper pageHelper;
    }

    public PresenterViewHolder(View view, RecyclerPresenter<T> recyclerPresenter, HolderState holderState) {
        super(view);
        this.presenter = recyclerPresenter;
        this.presenter.create(view);
        this.holderState = holderState;
        this.holderState.viewHolder = this;
    }
}
