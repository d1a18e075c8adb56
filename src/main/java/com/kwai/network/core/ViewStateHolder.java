package com.kwai.network.core;

import ad.sdk.ViewStateHandler;

/**
 * Holds the state of an ad view; by default its attach and load changes go to ViewStateHandler.
 */
public interface ViewStateHolder {

    interface ViewState {
        default void setAttached(boolean attached) {
            ViewStateHandler.setAttached(this, attached);
        }

        default void setLoaded(boolean loaded) {
            ViewStateHandler.setLoaded(this, loaded);
        }
    }
}
