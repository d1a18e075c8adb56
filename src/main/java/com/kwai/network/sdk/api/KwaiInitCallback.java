package com.kwai.network.sdk.api;

/**
 * Hears how the SDK's init ends: success, or a failure code and message.
 */
public interface KwaiInitCallback {
    void onSuccess();

    void onFail(int code, String msg);
}
