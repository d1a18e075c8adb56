package com.kwai.network.core;

/**
 * Callback of a cached load: a loaded content with its result, a result alone, or a cancel.
 */
public interface CacheConfig<A, R> {
    void onSuccess(A content, R result);

    void onResult(R result);

    void onCancel();
}
