package com.kwai.network.core;

/**
 * Hears which of a node's media sources (types 3 to 7) is to be shown; a video that ends asks for
 * type 4.
 */
public interface MediaTypeListener {
    void onMediaTypeChanged(int type);
}
