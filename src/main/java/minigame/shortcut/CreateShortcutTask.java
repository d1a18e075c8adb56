/*
 * Resolves a shortcut icon from a URL and then hands the shortcut to the main save flow. run
 * fetches the image through ImageFetcher into an ImageResultHolder and turns the result into a
 * Bitmap. It falls back to a bundled drawable when the URL is empty or nothing usable comes back.
 * It then posts a ShortcutPostTask to Handlers.handler with the same fields plus the Bitmap, so
 * ShortcutSaver.saveShortcut runs from that handler rather than from wherever run was called.
 */
package minigame.shortcut;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.dalrario.oversea.game.listeners.ShortcutCallbackToH5Listener;
import com.torrotra.snaplaycoin.R;
import com.velbeno.utility.TextUtils;

import app.syvetia.ImageRequest;
import app.util7.DrawableConverter;
import com.velbeno.utility.Handlers;
import app.imagefetch.ImageFetcher;
import app.imageoptions.ImageOptions;
import imageloader.ImageResultHolder;

public final class CreateShortcutTask implements Runnable {
    public final String iconUrl;
    public final Activity activity;
    public final String url;
    public final String id;
    public final String name;
    public final String source;
    public final ShortcutCallbackToH5Listener callbackListener;

    @Override
    public final void run() {
        String iconPath = this.iconUrl;
        int mode = DrawableConverter.DEFAULT_FLAGS;
        Bitmap bitmap = null;
        // A null or empty iconUrl skips the fetch entirely and goes straight to the resource
        // fallback below.
        if (!TextUtils.isEmpty(iconPath)) {
            ImageRequest imageRequest = new ImageRequest(ImageRequestBuilder.newBuilderWithSource(Uri.parse(iconPath)), "");
            ImageResultHolder imageResultHolder = new ImageResultHolder();
            ImageOptions.Builder optionsBuilder = ImageOptions.newBuilder();
            optionsBuilder.tag = ":ks-components:ft-foundation:kwai-utils";
            ImageFetcher.fetch(imageRequest, imageResultHolder, optionsBuilder.build());
            Drawable drawable = imageResultHolder.get();
            if (drawable != null) {
                // A BitmapDrawable already holds a Bitmap and is used as is; any other drawable
                // type is rendered into a new Bitmap by DrawableConverter.
                if (drawable instanceof BitmapDrawable) {
                    bitmap = ((BitmapDrawable) drawable).getBitmap();
                }
                else {
                    bitmap = DrawableConverter.drawableToBitmap(drawable);
                }
            }
        }
        Bitmap bitmap2 = bitmap;
        // This one fallback covers an empty URL, a fetch that produced no drawable, and a
        // conversion that produced no bitmap.
        if (bitmap2 == null) {
            bitmap2 = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.b5y);
        }
        // If even the bundled resource can't be decoded, nothing is posted and the callback
        // listener is never told.
        if (bitmap2 != null) {
            // The original iconUrl travels on as iconPath next to the resolved Bitmap.
            ShortcutPostTask shortcutPostTask = new ShortcutPostTask(this.activity, this.url, this.id, this.name, this.iconUrl, bitmap2, this.source, this.callbackListener);
            Handlers.handler.post(shortcutPostTask);
        }
    }

    public CreateShortcutTask(String iconUrl, Activity activity, String url, String id, String name, String source, ShortcutCallbackToH5Listener callbackListener) {
        this.iconUrl = iconUrl;
        this.activity = activity;
        this.url = url;
        this.id = id;
        this.name = name;
        this.source = source;
        this.callbackListener = callbackListener;
    }
}
