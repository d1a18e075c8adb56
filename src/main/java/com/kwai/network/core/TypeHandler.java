package com.kwai.network.core;

/**
 * Handles bridge values of one type: bind takes the value in, handle acts on it and says whether
 * that went well.
 */
public interface TypeHandler<T> {
    void bind(T value);

    boolean handle(T value);
}
