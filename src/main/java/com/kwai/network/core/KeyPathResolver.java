/*
 * Contract for matching key paths by depth into an accumulator list and for attaching value
 * callbacks to properties.
 */
package com.kwai.network.core;

import com.airbnb.lottie.model.KeyPath;

import java.util.List;

public interface KeyPathResolver {
    void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator,
                        KeyPath currentPartialKeyPath);

    <T> void addValueCallback(T property, ValueCallback2<T> callback);
}
