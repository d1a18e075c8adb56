/*
 * Image load failure hook; onLoadFailed receives the callback, the exception and the error
 * drawable, and uses none of them.
 */
package ad.sdk;

import android.graphics.drawable.Drawable;

import com.kwai.network.core.ImageErrorCallback;

public final class ImageLoadFailureHandler {

    public static void onLoadFailed(
            ImageErrorCallback callback, Exception e, Drawable errorDrawable) {
    }
}
