package com.kwai.network.core;

/**
 * Hears the value, or the failure, of a ResultTask.
 */
public interface ResultListener {
    void onResult(Object result);
}
