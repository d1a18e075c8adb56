package com.kwai.network.core;

/**
 * An image kept in the image loader's memory cache.
 */
public class CachedImage {
}
