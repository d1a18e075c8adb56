package com.kwai.network.core;

/**
 * Hears the SDK's init chain start, end (with the config holder) or fail.
 */
public interface InitListener {
    void onStart();

    void onComplete(Object result, Object extra);

    void onError(Object error);
}
