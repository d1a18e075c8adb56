package com.velbeno.widget.refresh;

/**
 * The oversea refresh layout's types that the refresh views share.
 */
public class RefreshLayoutOversea {

    /**
     * Listener of the pull, refresh, complete and reset steps of a refresh.
     */
    public interface OnRefreshStatusListener {
    }
}
