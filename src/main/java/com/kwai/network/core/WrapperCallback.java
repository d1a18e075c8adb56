/*
 * Wraps a CacheConfig so that only the first call to onSuccess, onResult or onCancel reaches the
 * delegate; every later call, of any kind, is dropped.
 */
package com.kwai.network.core;

import app.connection.Intrinsics;

public final class WrapperCallback<A,R> implements CacheConfig<A,R>{
    public final String tag;

    public final CacheConfig<A,R> delegate;

    /**
     * Set before the delegate is called, so a callback fired from inside the delegate is ignored
     * as well.
     */
    public volatile boolean completed;

    public WrapperCallback(CacheConfig<A,R> callback) {
        Intrinsics.throwNullPointerIfNull(callback,"callback");
        this.delegate = callback;
        this.tag = AdUtil.adProcessTag("WrapperCallback");
    }
    @Override
    public void onSuccess(A content,R result) {
        if (!completed) {
            completed = true;
            delegate.onSuccess(content, result);
        }
    }

    @Override
    public void onResult(R result) {
        if (!completed) {
            completed = true;
            delegate.onResult(result);
        }
    }

    @Override
    public void onCancel() {
        if (!completed) {
            completed = true;
            delegate.onCancel();
        }
    }

}
