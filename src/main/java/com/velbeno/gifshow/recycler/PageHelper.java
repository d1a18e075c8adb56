package com.velbeno.gifshow.recycler;

/**
 * Follows the loading of a list screen's pages for its listener, and logs the show of its rows.
 */
public class PageHelper<MODEL> extends BatchShowLogger {

    public final Listener<MODEL> listener;
    /** Whether pages load only when their rows come into view. */
    public boolean pageLazyLoadEnabled;

    public PageHelper(Listener<MODEL> listener) {
        this.listener = listener;
    }

    /**
     * The list screen that the helper reports to.
     */
    public interface Listener<MODEL> {
    }
}
