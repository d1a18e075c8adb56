package com.kwai.network.core;

/**
 * What hosts a transition of the ad render engine: the page whose views it animates.
 */
public interface TransitionHost {
}
