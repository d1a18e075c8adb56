package com.dalrario.oversea.crash.handler.crash;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The window manager's view root list, taken over with its items: adds and removes go on as
 * before and are told to the listener.
 */
public final class CrashTrackerArrayList<E> extends ArrayList<E> {
    private final CrashTrackerListener mListener;

    public CrashTrackerArrayList(Collection<? extends E> items, CrashTrackerListener listener) {
        super(items);
        mListener = listener;
    }

    @Override
    public boolean add(E item) {
        boolean added = super.add(item);
        mListener.onAdded(item);
        return added;
    }

    @Override
    public E remove(int index) {
        E item = super.remove(index);
        mListener.onRemoved(item);
        return item;
    }

    @Override
    public boolean remove(Object item) {
        boolean removed = super.remove(item);
        if (removed) {
            mListener.onRemoved(item);
        }
        return removed;
    }
}
