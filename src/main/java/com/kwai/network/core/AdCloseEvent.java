package com.kwai.network.core;

import ad.sdk.AdCloseHandler;

/**
 * Hears that an ad was closed; by default the close goes to AdCloseHandler.
 */
public interface AdCloseEvent {
    default void onClose() {
        AdCloseHandler.onClose(this);
    }
}
