package com.kwai.network.core;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import ad.sdk.SurfaceTextureCallbacks;

/**
 * Surface listener of the ad video views; destroy and size changes go to SurfaceTextureCallbacks
 * unless overridden.
 */
public interface VideoSurface extends TextureView.SurfaceTextureListener {
    @Override
    default boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        return SurfaceTextureCallbacks.onSurfaceTextureDestroyed(this, surfaceTexture);
    }

    @Override
    default void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        SurfaceTextureCallbacks.onSurfaceTextureSizeChanged(this, surfaceTexture, width, height);
    }
}
