package com.kwai.network.core;

/**
 * Takes a switch value when the ad network's switch config hands one on.
 */
public interface SwitchListener {
    void accept(Object data);
}
