package com.velbeno.gifshow.widget;

import android.widget.BaseAdapter;

/**
 * Base of the list adapters: items by position, and the position as item id.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    @Override
    public abstract T getItem(int position);

    @Override
    public long getItemId(int position) {
        return position;
    }
}
