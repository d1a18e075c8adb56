/*
 * Static surface-texture hooks for a VideoSurface: the destroy hook returns false for any input,
 * and the size-change hook ignores the new width and height.
 */
package ad.sdk;

import android.graphics.SurfaceTexture;

import com.kwai.network.core.VideoSurface;

public final class SurfaceTextureCallbacks {

    public static boolean onSurfaceTextureDestroyed(VideoSurface surface,
                                                    SurfaceTexture surfaceTexture) {
        return false;
    }

    public static void onSurfaceTextureSizeChanged(VideoSurface surface,
                                                   SurfaceTexture surfaceTexture, int width, int height) {
    }
}
