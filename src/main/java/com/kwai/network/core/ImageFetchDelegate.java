package com.kwai.network.core;

/**
 * Set on an ImageAssetLoader by the host that supplies the bitmaps of image assets itself.
 */
public interface ImageFetchDelegate {
}
