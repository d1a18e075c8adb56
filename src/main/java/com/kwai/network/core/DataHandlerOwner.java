package com.kwai.network.core;

/**
 * What a data handler serves: the ad page whose template it fills.
 */
public interface DataHandlerOwner {
}
