package com.velbeno.gifshow.recycler;

/**
 * Follows the loading of a list screen's pages for its listener.
 */
public class PageHelper<MODEL> {

    public final Listener<MODEL> listener;

    public PageHelper(Listener<MODEL> listener) {
        this.listener = listener;
    }

    /**
     * The list screen that the helper reports to.
     */
    public interface Listener<MODEL> {
    }
}
