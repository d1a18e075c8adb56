package com.velbeno.gifshow.log.notify;

/**
 * Told when the log session id changes.
 */
public interface OnSessionIdUpdatedListener {
    void onUpdated();
}
