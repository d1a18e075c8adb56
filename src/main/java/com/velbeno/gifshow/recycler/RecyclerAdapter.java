package com.velbeno.gifshow.recycler;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of a list screen: each row is a view with its own presenter, bound to the row's item
 * and to the row's HolderState (its position). Subclasses build the
 * row view and presenter under either pair of names (onCreateView/onCreatePresenter or
 * createView/createPresenter).
 */
public abstract class RecyclerAdapter<MODEL> extends RecyclerView.Adapter<PresenterViewHolder<MODEL>> {
    public List<MODEL> items = new ArrayList<>();
    /** The list screen showing this adapter, set when the screen binds its page list. */
    public Fragment fragment;
    private final List<RecyclerPresenter<MODEL>> mPresenters = new ArrayList<>();

    public View onCreateView(ViewGroup parent, int viewType) {
        return createView(parent, viewType);
    }

    public RecyclerPresenter<MODEL> onCreatePresenter(int viewType) {
        return createPresenter(viewType);
    }

    public View createView(ViewGroup parent, int viewType) {
        throw new UnsupportedOperationException("no row view for type " + viewType);
    }

    public RecyclerPresenter<MODEL> createPresenter(int viewType) {
        throw new UnsupportedOperationException("no presenter for type " + viewType);
    }

    public int getViewType(int position) {
        return 0;
    }

    public void setItems(List<MODEL> newItems) {
        items = newItems != null ? new ArrayList<>(newItems) : new ArrayList<>();
    }

    public void setList(List<MODEL> list) {
        setItems(list);
    }

    public MODEL getItem(int position) {
        return items.get(position);
    }

    public int getCount() {
        return items.size();
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getViewType(position);
    }

    @Override
    public PresenterViewHolder<MODEL> onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerPresenter<MODEL> presenter = onCreatePresenter(viewType);
        mPresenters.add(presenter);
        return new PresenterViewHolder<>(onCreateView(parent, viewType), presenter,
            new PresenterViewHolder.HolderState());
    }

    @Override
    public void onBindViewHolder(PresenterViewHolder<MODEL> holder, int position) {
        holder.presenter.unbind();
        holder.presenter.bind(getItem(position), holder.holderState);
    }

    @Override
    public void onViewRecycled(PresenterViewHolder<MODEL> holder) {
        holder.presenter.unbind();
    }

    /**
     * Destroys every row presenter; called when the list screen goes away.
     */
    public void release() {
        for (RecyclerPresenter<MODEL> presenter : mPresenters) {
            presenter.destroy();
        }
        mPresenters.clear();
    }
}
